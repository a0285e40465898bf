/*
 * Exposes the boolean from OverviewViewModel_HiltModules.KeyModule.provide as a Factory; get boxes
 * it into a Boolean on every call, and create returns one shared factory held by a lazily
 * initialised holder class.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static OverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Static, so callers that need only the value can skip the factory object.
     */
    public static boolean provide() {
        return OverviewViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        static final OverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OverviewViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
