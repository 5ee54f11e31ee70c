/*
 * Registers TextCreatedViewModel with Hilt's view-model lookup: KeyModule adds its class name to a
 * set of strings, while BindsModule puts the view model into a string-keyed ViewModel map.
 */
package com.garnotra.create.app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TextCreatedViewModel_HiltModules {
  private TextCreatedViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnotra.create.app.ui.viewmodel.TextCreatedViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the exact string KeyModule.provide returns, so the set entry and the map key agree.
     */
    @Binds
    @IntoMap
    @StringKey("com.garnotra.create.app.ui.viewmodel.TextCreatedViewModel")
    public abstract ViewModel binds(TextCreatedViewModel vm);
  }
}
