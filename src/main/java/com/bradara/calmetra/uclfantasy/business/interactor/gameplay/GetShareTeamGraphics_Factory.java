/*
 * Builds GetShareTeamGraphics objects for Dagger. create wraps a GameplayRepository provider, and
 * every get asks it for a repository before handing construction to newInstance.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay;

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A Dagger {@link Factory} that creates {@link GetShareTeamGraphics} instances.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetShareTeamGraphics_Factory implements Factory<GetShareTeamGraphics> {
  // The factory's single dependency source, queried once per get call.
  private final Provider<GameplayRepository> gameplayRepositoryProvider;

  private GetShareTeamGraphics_Factory(Provider<GameplayRepository> gameplayRepositoryProvider) {
    this.gameplayRepositoryProvider = gameplayRepositoryProvider;
  }

  @Override
  public GetShareTeamGraphics get() {
    // If the provider's get throws, no use case is built and the exception propagates to the
    // caller.
    return newInstance(gameplayRepositoryProvider.get());
  }

  public static GetShareTeamGraphics_Factory create(
      Provider<GameplayRepository> gameplayRepositoryProvider) {
    return new GetShareTeamGraphics_Factory(gameplayRepositoryProvider);
  }

  // Constructs the use case straight from a repository without touching any provider.
  public static GetShareTeamGraphics newInstance(GameplayRepository gameplayRepository) {
    return new GetShareTeamGraphics(gameplayRepository);
  }
}
