/*
 * Supplies DeletePrevMemberLeague objects for dependency injection. The factory is built only
 * through create, which stores a LeagueRepository provider. Each get call resolves the provider
 * and passes the repository to newInstance, which calls the DeletePrevMemberLeague constructor and
 * returns a new object.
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
public final class DeletePrevMemberLeague_Factory implements Factory<DeletePrevMemberLeague> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private DeletePrevMemberLeague_Factory(Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public DeletePrevMemberLeague get() {
    // Because the provider is resolved here on each call, two calls may receive different
    // repository objects if the provider hands out new ones.
    return newInstance(leagueRepositoryProvider.get());
  }

  public static DeletePrevMemberLeague_Factory create(
      Provider<LeagueRepository> leagueRepositoryProvider) {
    return new DeletePrevMemberLeague_Factory(leagueRepositoryProvider);
  }

  public static DeletePrevMemberLeague newInstance(LeagueRepository leagueRepository) {
    return new DeletePrevMemberLeague(leagueRepository);
  }
}
