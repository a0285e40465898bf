/*
 * Builds GetPublicLeaderboard objects for dependency injection. create stores a LeagueRepository
 * provider. get resolves it on every call and passes the result to newInstance, which calls the
 * GetPublicLeaderboard constructor, so no instance is shared between calls.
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
public final class GetPublicLeaderboard_Factory implements Factory<GetPublicLeaderboard> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private GetPublicLeaderboard_Factory(Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public GetPublicLeaderboard get() {
    // The repository is obtained at request time. A provider that yields a new repository on each
    // call would therefore give each use case its own.
    return newInstance(leagueRepositoryProvider.get());
  }

  public static GetPublicLeaderboard_Factory create(
      Provider<LeagueRepository> leagueRepositoryProvider) {
    return new GetPublicLeaderboard_Factory(leagueRepositoryProvider);
  }

  public static GetPublicLeaderboard newInstance(LeagueRepository leagueRepository) {
    return new GetPublicLeaderboard(leagueRepository);
  }
}
