/*
 * Declares the members-injection entry point the Hilt component implements for DownloadFragment.
 */
package com.garnotra.create.app.ui.fragment;

public interface DownloadFragment_GeneratedInjector {
  void injectDownloadFragment(DownloadFragment downloadFragment);
}
