/*
 * Declares the members-injection entry point the Hilt component implements for
 * CreationDetailActivity.
 */
package com.garnotra.create.app.ui.activity;

public interface CreationDetailActivity_GeneratedInjector {
  void injectCreationDetailActivity(CreationDetailActivity creationDetailActivity);
}
