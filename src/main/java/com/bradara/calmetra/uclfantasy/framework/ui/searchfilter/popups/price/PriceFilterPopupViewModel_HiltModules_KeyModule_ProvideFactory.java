/*
 * Supplies the Boolean from the key module's provide method as a Dagger factory, through one
 * shared instance returned by create.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PriceFilterPopupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static PriceFilterPopupViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return PriceFilterPopupViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * Holder idiom: INSTANCE is built only when create first reads it, and class initialization
     * makes that single creation thread-safe.
     */
    public static final class InstanceHolder {
        static final PriceFilterPopupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
                new PriceFilterPopupViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}
