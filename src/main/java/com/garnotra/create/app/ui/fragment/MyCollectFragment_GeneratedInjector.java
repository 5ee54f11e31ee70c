/*
 * Declares the members-injection entry point the Hilt component implements for MyCollectFragment.
 */
package com.garnotra.create.app.ui.fragment;

public interface MyCollectFragment_GeneratedInjector {
  void injectMyCollectFragment(MyCollectFragment myCollectFragment);
}
