/*
 * Dagger factory for the RsEnvironment binding, with no fields. get() ends in throw null, raising
 * a NullPointerException rather than returning an environment.
 */
package com.bradara.ucl.di;

import com.bradara.feature.core.network.misc.RsEnvironment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AppModule_ProvideRsENVFactory implements Factory<RsEnvironment> {
    @Override
    public final RsEnvironment get() {
        throw null;
    }
}
