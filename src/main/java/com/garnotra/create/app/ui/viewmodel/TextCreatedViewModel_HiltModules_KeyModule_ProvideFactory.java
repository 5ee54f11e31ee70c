/*
 * Exposes KeyModule.provide as a stateless Factory<String>; create() returns one shared instance
 * and get() simply forwards to provide().
 */
package com.garnotra.create.app.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextCreatedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TextCreatedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(TextCreatedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class defers building the shared instance until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final TextCreatedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TextCreatedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
