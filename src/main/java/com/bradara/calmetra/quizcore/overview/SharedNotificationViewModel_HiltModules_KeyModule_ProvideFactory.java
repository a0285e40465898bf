/*
 * Supplies the key module's boolean as a Factory through one shared instance. create() returns the
 * holder's INSTANCE, get() boxes the result of provide(), and provide() forwards to
 * KeyModule.provide().
 */
package com.bradara.calmetra.quizcore.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SharedNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static SharedNotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return SharedNotificationViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * The JVM initializes the holder class on first access, so the single instance is created only
     * when create() is first called.
     */
    public static final class InstanceHolder {
        static final SharedNotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedNotificationViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}
