/*
 * Builds a GetPlayerInformation from a PlayerStatsRepository supplied by a Provider; create
 * captures the provider, get resolves it on each call and passes it to newInstance, which calls
 * the constructor.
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
public final class GetPlayerInformation_Factory implements Factory<GetPlayerInformation> {
  private final Provider<PlayerStatsRepository> playerStatsRepositoryProvider;

  private GetPlayerInformation_Factory(
      Provider<PlayerStatsRepository> playerStatsRepositoryProvider) {
    this.playerStatsRepositoryProvider = playerStatsRepositoryProvider;
  }

  @Override
  public GetPlayerInformation get() {
    return newInstance(playerStatsRepositoryProvider.get());
  }

  public static GetPlayerInformation_Factory create(
      Provider<PlayerStatsRepository> playerStatsRepositoryProvider) {
    return new GetPlayerInformation_Factory(playerStatsRepositoryProvider);
  }

  /**
   * Shared by get and by callers that already hold a PlayerStatsRepository, so both paths
   * construct the use case the same way, with no checks on the argument.
   */
  public static GetPlayerInformation newInstance(PlayerStatsRepository playerStatsRepository) {
    return new GetPlayerInformation(playerStatsRepository);
  }
}
