/*
 * Builds GetPrivateLeague objects for dependency injection. The factory wraps one LeagueRepository
 * provider given to create. Each get resolves that provider and passes the repository to
 * newInstance, which constructs a new GetPrivateLeague.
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
public final class GetPrivateLeague_Factory implements Factory<GetPrivateLeague> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private GetPrivateLeague_Factory(Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public GetPrivateLeague get() {
    // Resolving the provider here, per call, means the factory holds only the provider and never a
    // repository value.
    return newInstance(leagueRepositoryProvider.get());
  }

  public static GetPrivateLeague_Factory create(
      Provider<LeagueRepository> leagueRepositoryProvider) {
    return new GetPrivateLeague_Factory(leagueRepositoryProvider);
  }

  public static GetPrivateLeague newInstance(LeagueRepository leagueRepository) {
    return new GetPrivateLeague(leagueRepository);
  }
}
