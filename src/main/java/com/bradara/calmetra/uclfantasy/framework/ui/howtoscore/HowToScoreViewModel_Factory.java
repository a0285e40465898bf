/*
 * Builds how-to-score view models from a provider of the store. get pulls a store from the
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.howtoscore;

import com.bradara.calmetra.uclfantasy.business.Store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HowToScoreViewModel_Factory implements Factory<HowToScoreViewModel> {

    private final Provider<Store> storeProvider;

    private HowToScoreViewModel_Factory(Provider<Store> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static HowToScoreViewModel_Factory create(Provider<Store> storeProvider) {
        return new HowToScoreViewModel_Factory(
                storeProvider);
    }

    /**
     * Usable without a factory instance when a store is already at hand.
     */
    public static HowToScoreViewModel newInstance(Store store) {
        return new HowToScoreViewModel(store);
    }

    @Override
    public HowToScoreViewModel get() {
        // A new view model is built on every call; this class caches nothing.
        return newInstance(
                (Store) storeProvider.get());
    }
}
