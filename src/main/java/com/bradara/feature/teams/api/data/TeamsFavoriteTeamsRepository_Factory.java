/*
 * Dagger-generated Factory typed to TeamsFavoriteTeamsRepository; get(), its only method, creates
 * no repository and instead throws a NullPointerException via throw null.
 */
package com.bradara.feature.teams.api.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TeamsFavoriteTeamsRepository_Factory implements Factory<TeamsFavoriteTeamsRepository> {

    @Override // javax.inject.Provider, dagger.Lazy
    public final TeamsFavoriteTeamsRepository get() {
        throw null;
    }
}
