/*
 * Supplies LeaveLeague objects to Dagger from a LeagueRepository provider. create wraps the
 * provider once, and each later get fetches a repository and hands it to newInstance. Because the
 * constructor is private, create is the only way to obtain a factory.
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
public final class LeaveLeague_Factory implements Factory<LeaveLeague> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private LeaveLeague_Factory(Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public LeaveLeague get() {
    // There is no caching here, so two calls yield two distinct LeaveLeague objects built from
    // whatever the provider returns each time.
    return newInstance(leagueRepositoryProvider.get());
  }

  public static LeaveLeague_Factory create(Provider<LeagueRepository> leagueRepositoryProvider) {
    return new LeaveLeague_Factory(leagueRepositoryProvider);
  }

  public static LeaveLeague newInstance(LeagueRepository leagueRepository) {
    return new LeaveLeague(leagueRepository);
  }
}
