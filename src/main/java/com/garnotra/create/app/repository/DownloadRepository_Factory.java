/*
 * Supplies DownloadRepository objects to the dependency graph: get() asks the stored DownloadDao
 * provider for a DAO and hands it to newInstance, which constructs a new repository each time.
 */
package com.garnotra.create.app.repository;

import com.garnotra.create.app.db.dao.DownloadDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadRepository_Factory implements Factory<DownloadRepository> {
  private final Provider<DownloadDao> daoProvider;

  public DownloadRepository_Factory(Provider<DownloadDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public DownloadRepository get() {
    return newInstance(daoProvider.get());
  }

  /**
   * Only wraps the provider, so no DownloadDao is requested until get() runs.
   */
  public static DownloadRepository_Factory create(Provider<DownloadDao> daoProvider) {
    return new DownloadRepository_Factory(daoProvider);
  }

  public static DownloadRepository newInstance(DownloadDao dao) {
    return new DownloadRepository(dao);
  }
}
