/*
 * Supplies the boolean from the view model's key module as a factory. create always returns one
 * shared instance, and get boxes the value from provide.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.howtoscore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HowToScoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static HowToScoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // The holder class is initialized on first access, so the single instance is created
        // lazily without locking.
        return HowToScoreViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return HowToScoreViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Delegates on every call, so the boolean is read again from the key module each time.
        return provide();
    }

    public static final class InstanceHolder {
        static final HowToScoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HowToScoreViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
