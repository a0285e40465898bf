/*
 * Builds GetPrivateLeaderboard objects for dependency injection. create keeps a LeagueRepository
 * provider. Each get call resolves it and forwards the repository to newInstance, which invokes
 * the GetPrivateLeaderboard constructor, so every request gets its own object.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.league;

import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPrivateLeaderboard_Factory implements Factory<GetPrivateLeaderboard> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private GetPrivateLeaderboard_Factory(Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public GetPrivateLeaderboard get() {
    // The repository is pulled from the provider on every call, and neither create nor the
    // constructor resolves it.
    return newInstance(leagueRepositoryProvider.get());
  }

  public static GetPrivateLeaderboard_Factory create(
      Provider<LeagueRepository> leagueRepositoryProvider) {
    return new GetPrivateLeaderboard_Factory(leagueRepositoryProvider);
  }

  public static GetPrivateLeaderboard newInstance(LeagueRepository leagueRepository) {
    return new GetPrivateLeaderboard(leagueRepository);
  }
}
