/*
 * Supplies NewLeagueJoinee objects to Dagger from a LeagueRepository provider. The graph obtains
 * the factory through create and then calls get per request. get resolves the repository and
 * delegates to newInstance for the actual construction.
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
public final class NewLeagueJoinee_Factory implements Factory<NewLeagueJoinee> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private NewLeagueJoinee_Factory(Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public NewLeagueJoinee get() {
    return newInstance(leagueRepositoryProvider.get());
  }

  public static NewLeagueJoinee_Factory create(Provider<LeagueRepository> leagueRepositoryProvider) {
    return new NewLeagueJoinee_Factory(leagueRepositoryProvider);
  }

  /**
   * This can also be called directly with a repository already in hand, skipping the provider, for
   * example when wiring the object manually in a test.
   */
  public static NewLeagueJoinee newInstance(LeagueRepository leagueRepository) {
    return new NewLeagueJoinee(leagueRepository);
  }
}
