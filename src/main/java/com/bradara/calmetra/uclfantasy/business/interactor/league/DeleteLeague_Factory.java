/*
 * Creates DeleteLeague objects for dependency injection. create wraps a LeagueRepository provider.
 * On each get the provider is resolved and the repository goes to newInstance, which calls the
 * DeleteLeague constructor and returns a new object.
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
public final class DeleteLeague_Factory implements Factory<DeleteLeague> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private DeleteLeague_Factory(Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public DeleteLeague get() {
    // Each call resolves the provider again, so nothing is cached in this factory.
    return newInstance(leagueRepositoryProvider.get());
  }

  public static DeleteLeague_Factory create(
      Provider<LeagueRepository> leagueRepositoryProvider) {
    return new DeleteLeague_Factory(leagueRepositoryProvider);
  }

  public static DeleteLeague newInstance(LeagueRepository leagueRepository) {
    return new DeleteLeague(leagueRepository);
  }
}
