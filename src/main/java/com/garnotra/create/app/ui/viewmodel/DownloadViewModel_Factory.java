/*
 * Creates DownloadViewModel objects: get() resolves a DownloadRepository from the held provider
 * and passes it to newInstance, which constructs a new view model each time it runs.
 */
package com.garnotra.create.app.ui.viewmodel;

import com.garnotra.create.app.repository.DownloadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadViewModel_Factory implements Factory<DownloadViewModel> {
  private final Provider<DownloadRepository> repositoryProvider;

  public DownloadViewModel_Factory(Provider<DownloadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DownloadViewModel_Factory create(Provider<DownloadRepository> repositoryProvider) {
    return new DownloadViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds directly from an already resolved repository, skipping the provider entirely.
   */
  public static DownloadViewModel newInstance(DownloadRepository repository) {
    return new DownloadViewModel(repository);
  }
}
