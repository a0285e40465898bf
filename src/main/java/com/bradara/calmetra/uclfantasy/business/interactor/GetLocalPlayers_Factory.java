/*
 * Builds a GetLocalPlayers around a PlayerRepository from a Provider; create stores the provider,
 * get resolves it and calls newInstance, and newInstance invokes the constructor.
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
public final class GetLocalPlayers_Factory implements Factory<GetLocalPlayers> {
  /**
   * Set once in the constructor and final; a null provider is accepted by create and fails with a
   * NullPointerException only when get runs.
   */
  private final Provider<PlayerRepository> playerRepositoryProvider;

  private GetLocalPlayers_Factory(Provider<PlayerRepository> playerRepositoryProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
  }

  @Override
  public GetLocalPlayers get() {
    return newInstance(playerRepositoryProvider.get());
  }

  public static GetLocalPlayers_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider) {
    return new GetLocalPlayers_Factory(playerRepositoryProvider);
  }

  public static GetLocalPlayers newInstance(PlayerRepository playerRepository) {
    return new GetLocalPlayers(playerRepository);
  }
}
