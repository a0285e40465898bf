/*
 * Supplies SuspendUser objects to Dagger from a LeagueRepository provider. The graph calls create
 * once with the provider, then calls get per request. get fetches a repository and passes it to
 * newInstance.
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
public final class SuspendUser_Factory implements Factory<SuspendUser> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private SuspendUser_Factory(Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public SuspendUser get() {
    // No instance is kept between calls, so every get constructs a separate SuspendUser from a
    // repository freshly obtained from the provider.
    return newInstance(leagueRepositoryProvider.get());
  }

  public static SuspendUser_Factory create(Provider<LeagueRepository> leagueRepositoryProvider) {
    return new SuspendUser_Factory(leagueRepositoryProvider);
  }

  public static SuspendUser newInstance(LeagueRepository leagueRepository) {
    return new SuspendUser(leagueRepository);
  }
}
