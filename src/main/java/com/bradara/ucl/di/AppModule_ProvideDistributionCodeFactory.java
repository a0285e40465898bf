/*
 * Dagger factory for a String binding that returns the constant "NTC" on every get() call. It has
 * no dependencies, and its nested InstanceHolder is empty.
 */
package com.bradara.ucl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideDistributionCodeFactory implements Factory<String> {
    @Override
    public final String get() {
        return "NTC";
    }

    public static final class InstanceHolder {
    }
}
