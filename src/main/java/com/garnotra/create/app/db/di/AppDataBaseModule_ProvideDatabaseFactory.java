/*
 * Supplies AppDataBase to a Dagger graph by handing a Context from the injected provider to
 * AppDataBaseModule.provideDatabase.
 */
package com.garnotra.create.app.db.di;

import android.content.Context;

import com.garnotra.create.app.db.AppDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AppDataBaseModule_ProvideDatabaseFactory implements Factory<AppDataBase> {
  private final AppDataBaseModule module;

  private final Provider<Context> contextProvider;

  public AppDataBaseModule_ProvideDatabaseFactory(AppDataBaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDataBase get() {
    // Each get() calls the module again, so any single-instance guarantee must come from scoping
    // elsewhere or from the module itself.
    return provideDatabase(module, contextProvider.get());
  }

  public static AppDataBaseModule_ProvideDatabaseFactory create(AppDataBaseModule module,
      Provider<Context> contextProvider) {
    // This only captures the module and the context provider; no database is opened until get().
    return new AppDataBaseModule_ProvideDatabaseFactory(module, contextProvider);
  }

  public static AppDataBase provideDatabase(AppDataBaseModule instance, Context context) {
    // checkNotNullFromProvides turns a null database from the module into an immediate exception.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
