/*
 * Provides GetLeagueIdsForNewJoinee objects for dependency injection. create stores one
 * LeagueRepository provider in a private factory. Every get call resolves that provider and hands
 * the repository to newInstance, which constructs a new GetLeagueIdsForNewJoinee each time.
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
public final class GetLeagueIdsForNewJoinee_Factory implements Factory<GetLeagueIdsForNewJoinee> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private GetLeagueIdsForNewJoinee_Factory(Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public GetLeagueIdsForNewJoinee get() {
    // Calling get twice resolves the provider twice and builds two objects. Nothing is kept
    // between calls.
    return newInstance(leagueRepositoryProvider.get());
  }

  public static GetLeagueIdsForNewJoinee_Factory create(
      Provider<LeagueRepository> leagueRepositoryProvider) {
    return new GetLeagueIdsForNewJoinee_Factory(leagueRepositoryProvider);
  }

  public static GetLeagueIdsForNewJoinee newInstance(LeagueRepository leagueRepository) {
    return new GetLeagueIdsForNewJoinee(leagueRepository);
  }
}
