/*
 * Dagger factory for the ICompetitionFallbacks binding, with no fields. Its get() raises a
 * NullPointerException through throw null and returns no fallbacks.
 */
package com.bradara.ucl.di;

import com.bradara.feature.core.configuration.ICompetitionFallbacks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideCompetitionFallbacksFactory implements Factory<ICompetitionFallbacks> {
    @Override
    public final ICompetitionFallbacks get() {
        throw null;
    }
}
