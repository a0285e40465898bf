/*
 * Factory for TeamsDataProvider generated by Dagger with no qualifier or scope values; calling
 * get() throws a NullPointerException through throw null.
 */
package com.bradara.feature.teams.api.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TeamsDataProvider_Factory implements Factory<TeamsDataProvider> {

    @Override // javax.inject.Provider, dagger.Lazy
    public final TeamsDataProvider get() {
        throw null;
    }
}
