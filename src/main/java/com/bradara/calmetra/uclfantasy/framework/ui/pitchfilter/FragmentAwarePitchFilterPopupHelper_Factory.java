/*
 * Dagger factory that builds FragmentAwarePitchFilterPopupHelper from Track, Store and Fragment
 * providers. create wraps the three providers once, and each get call asks every provider for a
 * value and hands them to newInstance. Whether those values are shared therefore follows the
 * providers' own scoping. newInstance can also be called directly with ready values, without any
 * providers.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter;

import androidx.fragment.app.Fragment;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FragmentAwarePitchFilterPopupHelper_Factory
implements Factory<FragmentAwarePitchFilterPopupHelper> {
    private final Provider<Track> trackProvider;
    private final Provider<Store> storeProvider;
    private final Provider<Fragment> fragmentProvider;

    /**
     * Private, so the only ways to obtain a factory are create or newInstance.
     */
    private FragmentAwarePitchFilterPopupHelper_Factory(Provider<Track> provider, Provider<Store> provider2, Provider<Fragment> provider3) {
        this.trackProvider = provider;
        this.storeProvider = provider2;
        this.fragmentProvider = provider3;
    }

    @Override
    public FragmentAwarePitchFilterPopupHelper get() {
        // Reads the providers in Track, Store, Fragment order on every call and returns a new
        // helper each time.
        return FragmentAwarePitchFilterPopupHelper_Factory.newInstance(this.trackProvider.get(), this.storeProvider.get(), this.fragmentProvider.get());
    }

    public static FragmentAwarePitchFilterPopupHelper_Factory create(Provider<Track> provider, Provider<Store> provider2, Provider<Fragment> provider3) {
        return new FragmentAwarePitchFilterPopupHelper_Factory(provider, provider2, provider3);
    }

    public static FragmentAwarePitchFilterPopupHelper newInstance(Track track, Store store, Fragment fragment) {
        return new FragmentAwarePitchFilterPopupHelper(track, store, fragment);
    }
}
