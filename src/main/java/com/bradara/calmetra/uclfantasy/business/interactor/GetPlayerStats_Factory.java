/*
 * Builds a GetPlayerStats around a PlayerStatsRepository obtained through a Provider; create holds
 * the provider, get resolves it and passes it to newInstance, which invokes the constructor.
 */
package com.bradara.calmetra.uclfantasy.business.interactor;

import com.bradara.calmetra.uclfantasy.business.data.repository.PlayerStatsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPlayerStats_Factory implements Factory<GetPlayerStats> {
  private final Provider<PlayerStatsRepository> playerStatsRepositoryProvider;

  private GetPlayerStats_Factory(Provider<PlayerStatsRepository> playerStatsRepositoryProvider) {
    this.playerStatsRepositoryProvider = playerStatsRepositoryProvider;
  }

  @Override
  public GetPlayerStats get() {
    // Each call resolves the provider again and constructs a new GetPlayerStats, so this factory
    // keeps no instance.
    return newInstance(playerStatsRepositoryProvider.get());
  }

  public static GetPlayerStats_Factory create(
      Provider<PlayerStatsRepository> playerStatsRepositoryProvider) {
    return new GetPlayerStats_Factory(playerStatsRepositoryProvider);
  }

  public static GetPlayerStats newInstance(PlayerStatsRepository playerStatsRepository) {
    return new GetPlayerStats(playerStatsRepository);
  }
}
