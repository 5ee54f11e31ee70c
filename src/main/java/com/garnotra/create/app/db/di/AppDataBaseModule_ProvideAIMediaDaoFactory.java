/*
 * Supplies AIMediaDao to a Dagger graph by calling AppDataBaseModule.provideAIMediaDao with an
 * AppDataBase taken from the injected provider.
 */
package com.garnotra.create.app.db.di;

import com.garnotra.create.app.db.AppDataBase;
import com.garnotra.create.app.db.dao.AIMediaDao;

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
public final class AppDataBaseModule_ProvideAIMediaDaoFactory implements Factory<AIMediaDao> {
  private final AppDataBaseModule module;

  private final Provider<AppDataBase> dbProvider;

  public AppDataBaseModule_ProvideAIMediaDaoFactory(AppDataBaseModule module,
      Provider<AppDataBase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AIMediaDao get() {
    // The provider is asked for the database on every get(), so whether the DAO is shared depends
    // on how that provider is scoped.
    return provideAIMediaDao(module, dbProvider.get());
  }

  public static AppDataBaseModule_ProvideAIMediaDaoFactory create(AppDataBaseModule module,
      Provider<AppDataBase> dbProvider) {
    // A static factory method, so callers need no constructor access; it only stores the two
    // arguments.
    return new AppDataBaseModule_ProvideAIMediaDaoFactory(module, dbProvider);
  }

  public static AIMediaDao provideAIMediaDao(AppDataBaseModule instance, AppDataBase db) {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAIMediaDao(db));
  }
}
