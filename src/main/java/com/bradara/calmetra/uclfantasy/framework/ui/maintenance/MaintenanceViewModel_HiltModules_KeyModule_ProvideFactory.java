/*
 * Supplies the Boolean from MaintenanceViewModel_HiltModules.KeyModule.provide through one shared
 * factory instance. create always returns the InstanceHolder singleton. get and the static provide
 * both forward to the module method on every call.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.maintenance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaintenanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // The primitive result of provide is autoboxed into a Boolean here.
        return provide();
    }

    public static MaintenanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return MaintenanceViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * Holder class, so the JVM creates the singleton only when this class is first initialized,
     * which happens on the first create call.
     */
    public static final class InstanceHolder {
        static final MaintenanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MaintenanceViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}
