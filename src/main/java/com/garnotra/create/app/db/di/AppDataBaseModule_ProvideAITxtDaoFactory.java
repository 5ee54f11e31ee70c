/*
 * Supplies AITxtDao to a Dagger graph by passing an AppDataBase from the injected provider to
 * AppDataBaseModule.provideAITxtDao.
 */
package com.garnotra.create.app.db.di;

import com.garnotra.create.app.db.AppDataBase;
import com.garnotra.create.app.db.dao.AITxtDao;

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
public final class AppDataBaseModule_ProvideAITxtDaoFactory implements Factory<AITxtDao> {
  private final AppDataBaseModule module;

  private final Provider<AppDataBase> dbProvider;

  public AppDataBaseModule_ProvideAITxtDaoFactory(AppDataBaseModule module,
      Provider<AppDataBase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AITxtDao get() {
    // The database is fetched from dbProvider on each call, before the module method runs.
    return provideAITxtDao(module, dbProvider.get());
  }

  public static AppDataBaseModule_ProvideAITxtDaoFactory create(AppDataBaseModule module,
      Provider<AppDataBase> dbProvider) {
    // Creating the factory does no work yet; the module is called only when get() runs.
    return new AppDataBaseModule_ProvideAITxtDaoFactory(module, dbProvider);
  }

  public static AITxtDao provideAITxtDao(AppDataBaseModule instance, AppDataBase db) {
    // A null result from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAITxtDao(db));
  }
}
