/*
 * Supplies the TextCreatedDao used above to Dagger: get() fetches the AppDataBase from dbProvider
 * on each call and hands it to the module's provideTextCreatedDao, so every request yields
 * whatever the module returns for that database.
 */
package com.garnotra.create.app.db.di;

import com.garnotra.create.app.db.AppDataBase;
import com.garnotra.create.app.db.dao.TextCreatedDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppDataBaseModule_ProvideTextCreatedDaoFactory implements Factory<TextCreatedDao> {
  private final AppDataBaseModule module;

  private final Provider<AppDataBase> dbProvider;

  public AppDataBaseModule_ProvideTextCreatedDaoFactory(AppDataBaseModule module,
      Provider<AppDataBase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TextCreatedDao get() {
    return provideTextCreatedDao(module, dbProvider.get());
  }

  public static AppDataBaseModule_ProvideTextCreatedDaoFactory create(AppDataBaseModule module,
      Provider<AppDataBase> dbProvider) {
    return new AppDataBaseModule_ProvideTextCreatedDaoFactory(module, dbProvider);
  }

  // Usable without a factory instance; a null DAO from the module makes checkNotNullFromProvides
  // throw instead of reaching the injection site.
  public static TextCreatedDao provideTextCreatedDao(AppDataBaseModule instance, AppDataBase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideTextCreatedDao(db));
  }
}
