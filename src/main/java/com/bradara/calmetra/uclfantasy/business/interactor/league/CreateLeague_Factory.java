/*
 * Creates CreateLeague objects for dependency injection. The factory keeps one LeagueRepository
 * provider from create. Each get call resolves that provider and passes the repository to
 * newInstance, which constructs a new CreateLeague.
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
public final class CreateLeague_Factory implements Factory<CreateLeague> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private CreateLeague_Factory(Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public CreateLeague get() {
    // The repository is looked up on every call instead of once per factory.
    return newInstance(leagueRepositoryProvider.get());
  }

  public static CreateLeague_Factory create(
      Provider<LeagueRepository> leagueRepositoryProvider) {
    return new CreateLeague_Factory(leagueRepositoryProvider);
  }

  public static CreateLeague newInstance(LeagueRepository leagueRepository) {
    return new CreateLeague(leagueRepository);
  }
}
