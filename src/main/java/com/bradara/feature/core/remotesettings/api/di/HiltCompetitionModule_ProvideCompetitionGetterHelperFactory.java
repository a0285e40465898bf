/*
 * Dagger factory declared as Factory<CompetitionGetterHelper>, so a generated Hilt component can
 * ask it for a CompetitionGetterHelper through get(); it has no fields, constructor arguments or
 * dependencies to pass on.
 */
package com.bradara.feature.core.remotesettings.api.di;

import com.bradara.feature.core.configuration.CompetitionGetterHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HiltCompetitionModule_ProvideCompetitionGetterHelperFactory implements Factory<CompetitionGetterHelper> {

    @Override
    public final CompetitionGetterHelper get() {
        // Throws a NullPointerException on every call.
        throw null;
    }
}
