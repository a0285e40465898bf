/*
 * Produces UpdateFavTeam objects for dependency injection. The factory holds a single
 * GameplayRepository provider that create wraps. On each get it resolves a repository and passes
 * it to newInstance, which constructs a fresh UpdateFavTeam every time.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay;

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateFavTeam_Factory implements Factory<UpdateFavTeam> {
  private final Provider<GameplayRepository> gameplayRepositoryProvider;

  private UpdateFavTeam_Factory(Provider<GameplayRepository> gameplayRepositoryProvider) {
    this.gameplayRepositoryProvider = gameplayRepositoryProvider;
  }

  @Override
  public UpdateFavTeam get() {
    // Resolving the provider on each call means no repository is tied to the factory itself.
    return newInstance(gameplayRepositoryProvider.get());
  }

  public static UpdateFavTeam_Factory create(
      Provider<GameplayRepository> gameplayRepositoryProvider) {
    return new UpdateFavTeam_Factory(gameplayRepositoryProvider);
  }

  public static UpdateFavTeam newInstance(GameplayRepository gameplayRepository) {
    return new UpdateFavTeam(gameplayRepository);
  }
}
