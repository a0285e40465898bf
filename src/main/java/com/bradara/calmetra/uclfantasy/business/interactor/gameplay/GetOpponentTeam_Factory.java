/*
 * Creates GetOpponentTeam objects for Dagger. The factory's only state is a GameplayRepository
 * provider, which is read each time get is called.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay;

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A Dagger {@link Factory} that creates {@link GetOpponentTeam} instances.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetOpponentTeam_Factory implements Factory<GetOpponentTeam> {
  private final Provider<GameplayRepository> gameplayRepositoryProvider;

  private GetOpponentTeam_Factory(Provider<GameplayRepository> gameplayRepositoryProvider) {
    this.gameplayRepositoryProvider = gameplayRepositoryProvider;
  }

  @Override
  public GetOpponentTeam get() {
    // Resolves the repository first, then builds the use case through newInstance, so the injected
    // path and direct callers share one construction step.
    return newInstance(gameplayRepositoryProvider.get());
  }

  public static GetOpponentTeam_Factory create(
      Provider<GameplayRepository> gameplayRepositoryProvider) {
    return new GetOpponentTeam_Factory(gameplayRepositoryProvider);
  }

  // Takes a ready repository, for callers that do not go through Dagger's providers.
  public static GetOpponentTeam newInstance(GameplayRepository gameplayRepository) {
    return new GetOpponentTeam(gameplayRepository);
  }
}
