/*
 * Declares the members-injection entry point the Hilt component implements for
 * PPTExcelDetailActivity.
 */
package com.garnotra.create.app.ui.activity;

public interface PPTExcelDetailActivity_GeneratedInjector {
  void injectPPTExcelDetailActivity(PPTExcelDetailActivity pPTExcelDetailActivity);
}
