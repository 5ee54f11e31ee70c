package com.garnotra.create.app;

/**
 * Hilt 为 {@link MainActivity} 生成的注入入口。
 */
public interface MainActivity_GeneratedInjector {
  /**
   * Implemented by ActivityC, so MainActivity gets its injections from the activity component.
   */
  void injectMainActivity(MainActivity mainActivity);
}
