/*
 * Dagger Factory that supplies the Boolean from MOLGameViewModel_HiltModules.KeyModule.provide.
 * create always returns the single instance in InstanceHolder, built when that holder class is
 * first loaded, and get boxes the static provide result on every call.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MOLGameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static MOLGameViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return MOLGameViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        static final MOLGameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MOLGameViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}
