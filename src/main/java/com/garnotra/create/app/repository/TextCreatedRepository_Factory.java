/*
 * Supplies TextCreatedRepository objects to the dependency graph: get() asks the stored
 * TextCreatedDao provider for a DAO and hands it to newInstance, which constructs a new repository
 * each time.
 */
package com.garnotra.create.app.repository;

import com.garnotra.create.app.db.dao.TextCreatedDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextCreatedRepository_Factory implements Factory<TextCreatedRepository> {
  /**
   * The provider is kept unresolved, so the provider is asked for a DAO once per get() call, not
   * at construction.
   */
  private final Provider<TextCreatedDao> daoProvider;

  public TextCreatedRepository_Factory(Provider<TextCreatedDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public TextCreatedRepository get() {
    return newInstance(daoProvider.get());
  }

  public static TextCreatedRepository_Factory create(Provider<TextCreatedDao> daoProvider) {
    return new TextCreatedRepository_Factory(daoProvider);
  }

  public static TextCreatedRepository newInstance(TextCreatedDao dao) {
    return new TextCreatedRepository(dao);
  }
}
