/*
 * Dagger Factory for DefaultTeamsPreferences whose Provider-style get() returns nothing: throw
 * null makes every call end in a NullPointerException.
 */
package com.bradara.feature.teams.api.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultTeamsPreferences_Factory implements Factory<DefaultTeamsPreferences> {

    @Override // javax.inject.Provider, dagger.Lazy
    public final DefaultTeamsPreferences get() {
        throw null;
    }
}
