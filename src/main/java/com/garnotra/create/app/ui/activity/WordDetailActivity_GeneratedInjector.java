/*
 * Declares the members-injection entry point the Hilt component implements for WordDetailActivity.
 */
package com.garnotra.create.app.ui.activity;

public interface WordDetailActivity_GeneratedInjector {
  void injectWordDetailActivity(WordDetailActivity wordDetailActivity);
}
