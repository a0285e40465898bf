/*
 * Supplies UpdateLeagueName objects to Dagger from a LeagueRepository provider. The graph builds
 * the factory through create, because the constructor is private, and then calls get each time an
 * UpdateLeagueName is needed.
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
public final class UpdateLeagueName_Factory implements Factory<UpdateLeagueName> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private UpdateLeagueName_Factory(Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public UpdateLeagueName get() {
    // The repository comes from the provider at call time, and a new UpdateLeagueName is returned
    // on every call.
    return newInstance(leagueRepositoryProvider.get());
  }

  public static UpdateLeagueName_Factory create(
      Provider<LeagueRepository> leagueRepositoryProvider) {
    return new UpdateLeagueName_Factory(leagueRepositoryProvider);
  }

  public static UpdateLeagueName newInstance(LeagueRepository leagueRepository) {
    return new UpdateLeagueName(leagueRepository);
  }
}
