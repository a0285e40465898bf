/*
 * Dagger factory that supplies the Environment binding as the fixed constant PROD. It takes no
 * inputs, so every get() call returns that same enum value.
 */
package com.bradara.ucl.di;

import com.bradara.feature.core.network.misc.Environment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AppModule_ProvideBuildEnvFactory implements Factory<Environment> {
    @Override
    public final Environment get() {
        Environment environment = Environment.PROD;
        Preconditions.b(environment);
        return environment;
    }

    /**
     * Holds nothing here: it declares no members, so the factory is not cached in it.
     */
    public static final class InstanceHolder {
    }
}
