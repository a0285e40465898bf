/*
 * Builds a GetLocalPlayerCount around a PlayerRepository obtained through a Provider; create keeps
 * the provider, get resolves it and passes it to newInstance, which calls the constructor.
 */
package com.bradara.calmetra.uclfantasy.business.interactor;

import com.bradara.calmetra.uclfantasy.framework.datasource.repository.PlayerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetLocalPlayerCount_Factory implements Factory<GetLocalPlayerCount> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  private GetLocalPlayerCount_Factory(Provider<PlayerRepository> playerRepositoryProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
  }

  @Override
  public GetLocalPlayerCount get() {
    // The repository is fetched per call rather than at factory creation, so each new
    // GetLocalPlayerCount receives whatever the provider returns at that moment.
    return newInstance(playerRepositoryProvider.get());
  }

  public static GetLocalPlayerCount_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider) {
    return new GetLocalPlayerCount_Factory(playerRepositoryProvider);
  }

  public static GetLocalPlayerCount newInstance(PlayerRepository playerRepository) {
    return new GetLocalPlayerCount(playerRepository);
  }
}
