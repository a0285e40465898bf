/*
 * Dagger factory for PlayerListingPOTeamFilterToolTipHelper, which needs a Fragment, a Store and a
 * PreferenceManager. get pulls one value from each provider and passes them to newInstance, which
 * calls the constructor, so each get builds a new helper. newInstance can also be called directly
 * with ready values.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

import androidx.fragment.app.Fragment;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlayerListingPOTeamFilterToolTipHelper_Factory implements Factory<PlayerListingPOTeamFilterToolTipHelper> {
    private final Provider<Fragment> fragmentProvider;
    private final Provider<PreferenceManager> preferenceManagerProvider;
    private final Provider<Store> storeProvider;

    /**
     * Takes fragment, store and preference manager in that order, unlike the field declaration
     * order; create follows the same order.
     */
    private PlayerListingPOTeamFilterToolTipHelper_Factory(Provider<Fragment> provider, Provider<Store> provider2, Provider<PreferenceManager> provider3) {
        this.fragmentProvider = provider;
        this.storeProvider = provider2;
        this.preferenceManagerProvider = provider3;
    }

    public static PlayerListingPOTeamFilterToolTipHelper_Factory create(Provider<Fragment> provider, Provider<Store> provider2, Provider<PreferenceManager> provider3) {
        return new PlayerListingPOTeamFilterToolTipHelper_Factory(provider, provider2, provider3);
    }

    public static PlayerListingPOTeamFilterToolTipHelper newInstance(Fragment fragment, Store store, PreferenceManager preferenceManager) {
        return new PlayerListingPOTeamFilterToolTipHelper(fragment, store, preferenceManager);
    }

    @Override
    public PlayerListingPOTeamFilterToolTipHelper get() {
        // Values are fetched in fragment, store, preference manager order to match the helper's
        // constructor.
        return newInstance((Fragment) this.fragmentProvider.get(), (Store) this.storeProvider.get(), (PreferenceManager) this.preferenceManagerProvider.get());
    }
}
