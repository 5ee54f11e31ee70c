/*
 * Supplies DownloadDao to Dagger: get() fetches the AppDataBase from dbProvider on each call and
 * hands it to the module's provideDownloadDao, so every request yields whatever the module returns
 * for that database.
 */
package com.garnotra.create.app.db.di;

import com.garnotra.create.app.db.AppDataBase;
import com.garnotra.create.app.db.dao.DownloadDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppDataBaseModule_ProvideDownloadDaoFactory implements Factory<DownloadDao> {
  private final AppDataBaseModule module;

  private final Provider<AppDataBase> dbProvider;

  public AppDataBaseModule_ProvideDownloadDaoFactory(AppDataBaseModule module,
      Provider<AppDataBase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DownloadDao get() {
    return provideDownloadDao(module, dbProvider.get());
  }

  public static AppDataBaseModule_ProvideDownloadDaoFactory create(AppDataBaseModule module,
      Provider<AppDataBase> dbProvider) {
    return new AppDataBaseModule_ProvideDownloadDaoFactory(module, dbProvider);
  }

  // Usable without a factory instance; if the module returns null, checkNotNullFromProvides throws
  // rather than letting null be injected.
  public static DownloadDao provideDownloadDao(AppDataBaseModule instance, AppDataBase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadDao(db));
  }
}
