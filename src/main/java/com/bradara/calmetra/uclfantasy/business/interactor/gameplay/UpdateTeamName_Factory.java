/*
 * Produces UpdateTeamName objects for dependency injection. create stores a GameplayRepository
 * provider, and get resolves it and passes the repository to newInstance. newInstance directly
 * invokes the UpdateTeamName constructor, so each get call returns a separate object.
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
public final class UpdateTeamName_Factory implements Factory<UpdateTeamName> {
  private final Provider<GameplayRepository> gameplayRepositoryProvider;

  private UpdateTeamName_Factory(Provider<GameplayRepository> gameplayRepositoryProvider) {
    this.gameplayRepositoryProvider = gameplayRepositoryProvider;
  }

  @Override
  public UpdateTeamName get() {
    // The provider is consulted only here; neither create nor the constructor asks it for a value.
    return newInstance(gameplayRepositoryProvider.get());
  }

  public static UpdateTeamName_Factory create(
      Provider<GameplayRepository> gameplayRepositoryProvider) {
    return new UpdateTeamName_Factory(gameplayRepositoryProvider);
  }

  public static UpdateTeamName newInstance(GameplayRepository gameplayRepository) {
    return new UpdateTeamName(gameplayRepository);
  }
}
