/*
 * Supplies ReJoinLeague objects to Dagger from a LeagueRepository provider. create wraps the
 * provider once, and each get fetches a repository and builds the object through newInstance.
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
public final class ReJoinLeague_Factory implements Factory<ReJoinLeague> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private ReJoinLeague_Factory(Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public ReJoinLeague get() {
    // Each call produces a new instance, so any sharing of ReJoinLeague objects depends entirely
    // on the providers supplied to create.
    return newInstance(leagueRepositoryProvider.get());
  }

  public static ReJoinLeague_Factory create(Provider<LeagueRepository> leagueRepositoryProvider) {
    return new ReJoinLeague_Factory(leagueRepositoryProvider);
  }

  public static ReJoinLeague newInstance(LeagueRepository leagueRepository) {
    return new ReJoinLeague(leagueRepository);
  }
}
