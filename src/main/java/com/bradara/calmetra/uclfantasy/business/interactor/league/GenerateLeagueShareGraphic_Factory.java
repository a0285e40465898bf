/*
 * Provides GenerateLeagueShareGraphic objects for dependency injection. create wraps a
 * LeagueRepository provider. The provider is left untouched until get, which resolves it and
 * passes the repository to newInstance. newInstance calls the GenerateLeagueShareGraphic
 * constructor, so every get returns a separate object.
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
public final class GenerateLeagueShareGraphic_Factory implements Factory<GenerateLeagueShareGraphic> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private GenerateLeagueShareGraphic_Factory(
      Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public GenerateLeagueShareGraphic get() {
    // The repository is taken from the provider at request time, and the factory itself keeps no
    // reference to it.
    return newInstance(leagueRepositoryProvider.get());
  }

  public static GenerateLeagueShareGraphic_Factory create(
      Provider<LeagueRepository> leagueRepositoryProvider) {
    return new GenerateLeagueShareGraphic_Factory(leagueRepositoryProvider);
  }

  public static GenerateLeagueShareGraphic newInstance(LeagueRepository leagueRepository) {
    return new GenerateLeagueShareGraphic(leagueRepository);
  }
}
