/*
 * Creates CollectViewModel objects from two repository providers: get() resolves the collect
 * repository first and the download repository second, then passes both to newInstance, which
 * calls the two-argument constructor in that same order.
 */
package com.garnotra.create.app.ui.viewmodel;

import com.garnotra.create.app.repository.CollectRepository;
import com.garnotra.create.app.repository.DownloadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectViewModel_Factory implements Factory<CollectViewModel> {
  private final Provider<CollectRepository> repositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  public CollectViewModel_Factory(Provider<CollectRepository> repositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  @Override
  public CollectViewModel get() {
    // Both providers are asked again on every call, and each call constructs a new view model.
    return newInstance(repositoryProvider.get(), downloadRepositoryProvider.get());
  }

  public static CollectViewModel_Factory create(Provider<CollectRepository> repositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    return new CollectViewModel_Factory(repositoryProvider, downloadRepositoryProvider);
  }

  /**
   * Argument order must match the constructor: collect repository first, then download repository.
   */
  public static CollectViewModel newInstance(CollectRepository repository,
      DownloadRepository downloadRepository) {
    return new CollectViewModel(repository, downloadRepository);
  }
}
