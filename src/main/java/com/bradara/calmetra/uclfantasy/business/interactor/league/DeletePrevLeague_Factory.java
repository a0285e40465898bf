/*
 * Supplies DeletePrevLeague objects for dependency injection from a single LeagueRepository
 * provider. create stores the provider. get resolves it on every call and passes the repository
 * through newInstance to the DeletePrevLeague constructor, so callers get a fresh object each
 * time.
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
public final class DeletePrevLeague_Factory implements Factory<DeletePrevLeague> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private DeletePrevLeague_Factory(Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public DeletePrevLeague get() {
    // The provider is asked for a repository only when a DeletePrevLeague is actually requested.
    return newInstance(leagueRepositoryProvider.get());
  }

  public static DeletePrevLeague_Factory create(
      Provider<LeagueRepository> leagueRepositoryProvider) {
    return new DeletePrevLeague_Factory(leagueRepositoryProvider);
  }

  public static DeletePrevLeague newInstance(LeagueRepository leagueRepository) {
    return new DeletePrevLeague(leagueRepository);
  }
}
