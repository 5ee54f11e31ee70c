/*
 * Declares the members-injection entry point the Hilt component implements for
 * AuthorRecordFragment.
 */
package com.garnotra.create.app.ui.fragment;

public interface AuthorRecordFragment_GeneratedInjector {
  void injectAuthorRecordFragment(AuthorRecordFragment authorRecordFragment);
}
