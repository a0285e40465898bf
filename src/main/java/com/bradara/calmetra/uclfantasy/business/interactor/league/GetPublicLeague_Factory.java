/*
 * Builds GetPublicLeague objects for dependency injection. create wraps a LeagueRepository
 * provider. Each get call resolves it and passes the repository to newInstance, which invokes the
 * GetPublicLeague constructor and returns a new object.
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
public final class GetPublicLeague_Factory implements Factory<GetPublicLeague> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private GetPublicLeague_Factory(Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public GetPublicLeague get() {
    // The provider is consulted once per call here and not at factory creation.
    return newInstance(leagueRepositoryProvider.get());
  }

  public static GetPublicLeague_Factory create(
      Provider<LeagueRepository> leagueRepositoryProvider) {
    return new GetPublicLeague_Factory(leagueRepositoryProvider);
  }

  public static GetPublicLeague newInstance(LeagueRepository leagueRepository) {
    return new GetPublicLeague(leagueRepository);
  }
}
