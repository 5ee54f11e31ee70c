/*
 * Creates TextCreatedViewModel objects: get() resolves a TextCreatedRepository from the held
 * provider and passes it to newInstance, which constructs a new view model each time it runs.
 */
package com.garnotra.create.app.ui.viewmodel;

import com.garnotra.create.app.repository.TextCreatedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextCreatedViewModel_Factory implements Factory<TextCreatedViewModel> {
  private final Provider<TextCreatedRepository> repositoryProvider;

  public TextCreatedViewModel_Factory(Provider<TextCreatedRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TextCreatedViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TextCreatedViewModel_Factory create(
      Provider<TextCreatedRepository> repositoryProvider) {
    return new TextCreatedViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds directly from an already resolved repository, for callers that hold one and need no
   * provider.
   */
  public static TextCreatedViewModel newInstance(TextCreatedRepository repository) {
    return new TextCreatedViewModel(repository);
  }
}
