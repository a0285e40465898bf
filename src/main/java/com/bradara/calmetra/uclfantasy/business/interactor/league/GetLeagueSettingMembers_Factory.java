/*
 * Provides GetLeagueSettingMembers objects for dependency injection. The factory holds a
 * LeagueRepository provider set by create. On each get the provider is resolved and the repository
 * is passed to newInstance, which calls the GetLeagueSettingMembers constructor and returns a
 * fresh instance.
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
public final class GetLeagueSettingMembers_Factory implements Factory<GetLeagueSettingMembers> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private GetLeagueSettingMembers_Factory(Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public GetLeagueSettingMembers get() {
    // The provider is used only here, so the repository is not fetched until an object is
    // requested.
    return newInstance(leagueRepositoryProvider.get());
  }

  public static GetLeagueSettingMembers_Factory create(
      Provider<LeagueRepository> leagueRepositoryProvider) {
    return new GetLeagueSettingMembers_Factory(leagueRepositoryProvider);
  }

  public static GetLeagueSettingMembers newInstance(LeagueRepository leagueRepository) {
    return new GetLeagueSettingMembers(leagueRepository);
  }
}
