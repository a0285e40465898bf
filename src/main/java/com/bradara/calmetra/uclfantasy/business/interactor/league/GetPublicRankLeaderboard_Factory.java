/*
 * Builds GetPublicRankLeaderboard objects for dependency injection. The factory can only be made
 * through create, which stores one LeagueRepository provider. Every get call resolves that
 * provider and passes the repository to newInstance, which calls the GetPublicRankLeaderboard
 * constructor, so each call returns a fresh object.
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
public final class GetPublicRankLeaderboard_Factory implements Factory<GetPublicRankLeaderboard> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private GetPublicRankLeaderboard_Factory(Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public GetPublicRankLeaderboard get() {
    // The repository comes from the provider only at this point, so building the factory never
    // triggers a lookup.
    return newInstance(leagueRepositoryProvider.get());
  }

  public static GetPublicRankLeaderboard_Factory create(
      Provider<LeagueRepository> leagueRepositoryProvider) {
    return new GetPublicRankLeaderboard_Factory(leagueRepositoryProvider);
  }

  public static GetPublicRankLeaderboard newInstance(LeagueRepository leagueRepository) {
    return new GetPublicRankLeaderboard(leagueRepository);
  }
}
