/*
 * Supplies JoinLeague objects to Dagger from a LeagueRepository provider. The graph calls create
 * once to wrap the provider, then calls get whenever a JoinLeague is needed. get pulls a
 * repository from the provider and passes it to newInstance, which runs the JoinLeague
 * constructor.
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
public final class JoinLeague_Factory implements Factory<JoinLeague> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private JoinLeague_Factory(Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public JoinLeague get() {
    // The provider is queried again on each call, so every get returns a new JoinLeague rather
    // than a cached one.
    return newInstance(leagueRepositoryProvider.get());
  }

  public static JoinLeague_Factory create(Provider<LeagueRepository> leagueRepositoryProvider) {
    return new JoinLeague_Factory(leagueRepositoryProvider);
  }

  public static JoinLeague newInstance(LeagueRepository leagueRepository) {
    return new JoinLeague(leagueRepository);
  }
}
