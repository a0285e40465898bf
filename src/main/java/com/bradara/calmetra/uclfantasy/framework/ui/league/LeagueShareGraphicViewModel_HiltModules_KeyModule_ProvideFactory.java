/*
 * Exposes the share-graphic key module's boolean as a factory. create returns one lazily built
 * shared instance, and get boxes what provide reads from the key module each time.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeagueShareGraphicViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    /**
     * The instance comes from the holder class, whose static field is set when that class is first
     * initialized.
     */
    public static LeagueShareGraphicViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return LeagueShareGraphicViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return LeagueShareGraphicViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    public static final class InstanceHolder {
        static final LeagueShareGraphicViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeagueShareGraphicViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
