/*
 * Dagger factory that binds IUefaCoreConfiguration to the UefaCoreConfiguration from its
 * Companion's getInstance(), passing it to Preconditions.b before returning it.
 */
package com.bradara.ucl.di;

import com.bradara.android.core.base.UefaCoreConfiguration;
import com.bradara.feature.core.configuration.IUefaCoreConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AppModule_ProvideUefaCoreConfigurationFactory implements Factory<IUefaCoreConfiguration> {
    @Override
    public final IUefaCoreConfiguration get() {
        // The factory caches nothing and asks the companion again on each get(). Whether the same
        // object comes back depends on getInstance, not on this class.
        UefaCoreConfiguration configuration = UefaCoreConfiguration.Companion.getInstance();
        Preconditions.b(configuration);
        return configuration;
    }

    public static final class InstanceHolder {
    }
}
