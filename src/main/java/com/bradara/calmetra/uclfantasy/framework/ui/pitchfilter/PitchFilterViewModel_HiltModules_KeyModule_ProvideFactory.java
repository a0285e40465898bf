/*
 * Dagger factory that supplies the Boolean returned by
 * PitchFilterViewModel_HiltModules.KeyModule.provide. It has no dependencies, so create returns
 * one shared instance held by InstanceHolder.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PitchFilterViewModel_HiltModules_KeyModule_ProvideFactory
implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return PitchFilterViewModel_HiltModules_KeyModule_ProvideFactory.provide();
    }

    public static PitchFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns a primitive boolean, which get boxes to satisfy Factory<Boolean>.
     */
    public static boolean provide() {
        return PitchFilterViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * The nested holder delays creating INSTANCE until the holder is first used, and JVM class
     * initialization ensures it is created only once.
     */
    public static final class InstanceHolder {
        static final PitchFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PitchFilterViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
