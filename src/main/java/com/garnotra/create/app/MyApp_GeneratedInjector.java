package com.garnotra.create.app;

/**
 * Hilt 为 {@link MyApp} 生成的注入入口。
 */
public interface MyApp_GeneratedInjector {
  /**
   * Implemented by SingletonC, so MyApp is injected from the application-wide component.
   */
  void injectMyApp(MyApp myApp);
}
