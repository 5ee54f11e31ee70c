/*
 * Declares the members-injection entry point the Hilt component implements for
 * DocumentationFragment.
 */
package com.garnotra.create.app.ui.fragment;

public interface DocumentationFragment_GeneratedInjector {
  void injectDocumentationFragment(DocumentationFragment documentationFragment);
}
