/*
 * Dagger-generated Factory typed to TeamsFollowingTeamsRepository; the get() entry point used by
 * Provider and Lazy consumers throws a NullPointerException via throw null.
 */
package com.bradara.feature.teams.api.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TeamsFollowingTeamsRepository_Factory implements Factory<TeamsFollowingTeamsRepository> {

    @Override // javax.inject.Provider, dagger.Lazy
    public final TeamsFollowingTeamsRepository get() {
        throw null;
    }
}
