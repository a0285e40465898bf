/*
 * Produces GetTransferSummary objects for Dagger from one GameplayRepository provider. get pulls a
 * repository, newInstance calls the constructor with it, and the new use case is returned.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay;

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A Dagger {@link Factory} that creates {@link GetTransferSummary} instances.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetTransferSummary_Factory implements Factory<GetTransferSummary> {
  // The factory's only field; it is read in get and nowhere else.
  private final Provider<GameplayRepository> gameplayRepositoryProvider;

  private GetTransferSummary_Factory(Provider<GameplayRepository> gameplayRepositoryProvider) {
    this.gameplayRepositoryProvider = gameplayRepositoryProvider;
  }

  @Override
  public GetTransferSummary get() {
    return newInstance(gameplayRepositoryProvider.get());
  }

  // Wraps the given provider without calling it, so building the factory resolves nothing until a
  // use case is requested.
  public static GetTransferSummary_Factory create(
      Provider<GameplayRepository> gameplayRepositoryProvider) {
    return new GetTransferSummary_Factory(gameplayRepositoryProvider);
  }

  public static GetTransferSummary newInstance(GameplayRepository gameplayRepository) {
    return new GetTransferSummary(gameplayRepository);
  }
}
