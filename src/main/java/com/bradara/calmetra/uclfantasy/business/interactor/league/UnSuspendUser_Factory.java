/*
 * Supplies UnSuspendUser objects to Dagger from a LeagueRepository provider. create stores the
 * provider, and get pulls a repository from it and hands it to newInstance for construction.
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
public final class UnSuspendUser_Factory implements Factory<UnSuspendUser> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private UnSuspendUser_Factory(Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public UnSuspendUser get() {
    // Each call asks the provider again and constructs a new UnSuspendUser. Nothing is reused
    // across calls.
    return newInstance(leagueRepositoryProvider.get());
  }

  public static UnSuspendUser_Factory create(Provider<LeagueRepository> leagueRepositoryProvider) {
    return new UnSuspendUser_Factory(leagueRepositoryProvider);
  }

  public static UnSuspendUser newInstance(LeagueRepository leagueRepository) {
    return new UnSuspendUser(leagueRepository);
  }
}
