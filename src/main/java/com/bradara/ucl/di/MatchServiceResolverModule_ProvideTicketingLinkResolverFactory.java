/*
 * Dagger factory for the IMatchServiceResolver binding, with no fields. Its get() raises a
 * NullPointerException through throw null, so no resolver is returned.
 */
package com.bradara.ucl.di;

import com.bradara.feature.lineups.presentation.di.IMatchServiceResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchServiceResolverModule_ProvideTicketingLinkResolverFactory implements Factory<IMatchServiceResolver> {
    @Override
    public final IMatchServiceResolver get() {
        throw null;
    }
}
