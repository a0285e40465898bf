/*
 * Supplies ReActivateLeague objects to Dagger from two providers, one for LeagueRepository and one
 * for Store. create captures both providers. Each get resolves the repository and the store and
 * forwards them to newInstance, which runs the constructor.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.league;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReActivateLeague_Factory implements Factory<ReActivateLeague> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private final Provider<Store> storeProvider;

  private ReActivateLeague_Factory(
      Provider<LeagueRepository> leagueRepositoryProvider, Provider<Store> storeProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ReActivateLeague get() {
    // Both providers are consulted on every call, so each returned ReActivateLeague holds whatever
    // repository and store the providers hand out at that moment.
    return newInstance(leagueRepositoryProvider.get(), storeProvider.get());
  }

  public static ReActivateLeague_Factory create(
      Provider<LeagueRepository> leagueRepositoryProvider, Provider<Store> storeProvider) {
    return new ReActivateLeague_Factory(leagueRepositoryProvider, storeProvider);
  }

  public static ReActivateLeague newInstance(LeagueRepository leagueRepository, Store store) {
    return new ReActivateLeague(leagueRepository, store);
  }
}
