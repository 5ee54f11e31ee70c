/*
 * Supplies CollectRepository objects to the dependency graph: get() asks the stored CollectDao
 * provider for a DAO and passes it to newInstance, which constructs a fresh repository on every
 * call.
 */
package com.garnotra.create.app.repository;

import com.garnotra.create.app.db.dao.CollectDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectRepository_Factory implements Factory<CollectRepository> {
  private final Provider<CollectDao> daoProvider;

  public CollectRepository_Factory(Provider<CollectDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public CollectRepository get() {
    return newInstance(daoProvider.get());
  }

  public static CollectRepository_Factory create(Provider<CollectDao> daoProvider) {
    return new CollectRepository_Factory(daoProvider);
  }

  /**
   * Lets callers that already hold a DAO build a repository without going through a provider.
   */
  public static CollectRepository newInstance(CollectDao dao) {
    return new CollectRepository(dao);
  }
}
