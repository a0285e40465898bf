/*
 * Makes GetPointSummary objects for Dagger by reading a GameplayRepository from a stored provider
 * and handing it to the use case's constructor through newInstance.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay;

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A Dagger {@link Factory} that creates {@link GetPointSummary} instances.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPointSummary_Factory implements Factory<GetPointSummary> {
  // Final and set once in the private constructor, so a factory is tied to one provider for its
  // whole life.
  private final Provider<GameplayRepository> gameplayRepositoryProvider;

  private GetPointSummary_Factory(Provider<GameplayRepository> gameplayRepositoryProvider) {
    this.gameplayRepositoryProvider = gameplayRepositoryProvider;
  }

  @Override
  public GetPointSummary get() {
    // Returns a distinct use case on each call, even when the provider returns the same repository
    // every time.
    return newInstance(gameplayRepositoryProvider.get());
  }

  public static GetPointSummary_Factory create(
      Provider<GameplayRepository> gameplayRepositoryProvider) {
    return new GetPointSummary_Factory(gameplayRepositoryProvider);
  }

  public static GetPointSummary newInstance(GameplayRepository gameplayRepository) {
    return new GetPointSummary(gameplayRepository);
  }
}
