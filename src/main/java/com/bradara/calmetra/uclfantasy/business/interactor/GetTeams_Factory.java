/*
 * Supplies GetTeams objects, each constructed around the TeamRepository that the stored provider
 * returns at the moment get() runs.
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
public final class GetTeams_Factory implements Factory<GetTeams> {
    /**
     * This is the only field, and the factory holds no other state, so one instance can serve any
     * number of get() calls.
     */
    private final Provider<TeamRepository> teamRepositoryProvider;

    private GetTeams_Factory(Provider<TeamRepository> teamRepositoryProvider) {
        this.teamRepositoryProvider = teamRepositoryProvider;
    }

    @Override
    public GetTeams get() {
        return newInstance(teamRepositoryProvider.get());
    }

    /**
     * Entry point for wiring code; it only wraps the provider and does not call it.
     */
    public static GetTeams_Factory create(Provider<TeamRepository> teamRepositoryProvider) {
        return new GetTeams_Factory(teamRepositoryProvider);
    }

    public static GetTeams newInstance(TeamRepository teamRepository) {
        return new GetTeams(teamRepository);
    }
}
