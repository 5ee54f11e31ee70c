/*
 * Supplies CollectDao to Dagger: get() fetches the AppDataBase from dbProvider on each call and
 * passes it to the module's provideCollectDao, so every request yields whatever the module returns
 * for that database.
 */
package com.garnotra.create.app.db.di;

import com.garnotra.create.app.db.AppDataBase;
import com.garnotra.create.app.db.dao.CollectDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppDataBaseModule_ProvideCollectDaoFactory implements Factory<CollectDao> {
  private final AppDataBaseModule module;

  private final Provider<AppDataBase> dbProvider;

  public AppDataBaseModule_ProvideCollectDaoFactory(AppDataBaseModule module,
      Provider<AppDataBase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CollectDao get() {
    return provideCollectDao(module, dbProvider.get());
  }

  public static AppDataBaseModule_ProvideCollectDaoFactory create(AppDataBaseModule module,
      Provider<AppDataBase> dbProvider) {
    return new AppDataBaseModule_ProvideCollectDaoFactory(module, dbProvider);
  }

  // Static so callers can obtain the DAO without a factory instance; a null result from the module
  // throws instead of being injected.
  public static CollectDao provideCollectDao(AppDataBaseModule instance, AppDataBase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideCollectDao(db));
  }
}
