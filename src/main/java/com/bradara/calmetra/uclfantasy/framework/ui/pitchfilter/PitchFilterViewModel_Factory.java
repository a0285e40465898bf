/*
 * Dagger factory for PitchFilterViewModel, whose only dependency is a Store. create keeps the
 * Store provider, and each get reads it and builds a view model through newInstance.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter;

import com.bradara.calmetra.uclfantasy.business.Store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PitchFilterViewModel_Factory
implements Factory<PitchFilterViewModel> {
    private final Provider<Store> storeProvider;

    private PitchFilterViewModel_Factory(Provider<Store> provider) {
        this.storeProvider = provider;
    }

    @Override
    public PitchFilterViewModel get() {
        // Constructs a new PitchFilterViewModel on every call; any reuse is up to the caller.
        return PitchFilterViewModel_Factory.newInstance(this.storeProvider.get());
    }

    public static PitchFilterViewModel_Factory create(Provider<Store> provider) {
        return new PitchFilterViewModel_Factory(provider);
    }

    public static PitchFilterViewModel newInstance(Store store) {
        return new PitchFilterViewModel(store);
    }
}
