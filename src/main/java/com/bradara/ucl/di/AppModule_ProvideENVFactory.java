/*
 * Dagger factory for an Environment binding. Unlike the build-environment factory, its get()
 * returns no value: throw null raises a NullPointerException.
 */
package com.bradara.ucl.di;

import com.bradara.feature.core.network.misc.Environment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AppModule_ProvideENVFactory implements Factory<Environment> {
    @Override
    public final Environment get() {
        throw null;
    }
}
