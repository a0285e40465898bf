/*
 * Builds GetEveryTeams objects from a TeamRepository supplied by a Provider; create wraps the
 * provider, and get resolves it and forwards it through newInstance to the constructor.
 */
package com.bradara.calmetra.uclfantasy.business.interactor;

import com.bradara.calmetra.uclfantasy.business.data.repository.TeamRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetEveryTeams_Factory implements Factory<GetEveryTeams> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  private GetEveryTeams_Factory(Provider<TeamRepository> teamRepositoryProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  @Override
  public GetEveryTeams get() {
    // Each call yields a distinct GetEveryTeams, even if the provider returns the same
    // TeamRepository every time.
    return newInstance(teamRepositoryProvider.get());
  }

  public static GetEveryTeams_Factory create(Provider<TeamRepository> teamRepositoryProvider) {
    return new GetEveryTeams_Factory(teamRepositoryProvider);
  }

  public static GetEveryTeams newInstance(TeamRepository teamRepository) {
    return new GetEveryTeams(teamRepository);
  }
}
