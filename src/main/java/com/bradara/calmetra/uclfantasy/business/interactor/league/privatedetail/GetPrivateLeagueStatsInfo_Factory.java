/*
 * Supplies GetPrivateLeagueStatsInfo objects to Dagger from a LeagueRepository provider. create
 * wraps the provider once. Each get resolves a repository and passes it to newInstance, which
 * invokes the constructor.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.league.privatedetail;

import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPrivateLeagueStatsInfo_Factory
    implements Factory<GetPrivateLeagueStatsInfo> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private GetPrivateLeagueStatsInfo_Factory(
      Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public GetPrivateLeagueStatsInfo get() {
    // Nothing is cached, so repeated calls return distinct objects, each built from the repository
    // the provider returns at that moment.
    return newInstance(leagueRepositoryProvider.get());
  }

  public static GetPrivateLeagueStatsInfo_Factory create(
      Provider<LeagueRepository> leagueRepositoryProvider) {
    return new GetPrivateLeagueStatsInfo_Factory(leagueRepositoryProvider);
  }

  /**
   * This lets callers build the object directly from a repository without going through a
   * provider.
   */
  public static GetPrivateLeagueStatsInfo newInstance(LeagueRepository leagueRepository) {
    return new GetPrivateLeagueStatsInfo(leagueRepository);
  }
}
