/*
 * Fills the injected fields of a price bottom sheet dialog from two providers: the preference
 * manager field declared on the shared bottom-sheet base, set through that base's injector, and
 * the dialog's own store field.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PriceBottomSheetDialog_MembersInjector implements MembersInjector<PriceBottomSheetDialog> {
    private final Provider<PreferenceManager> preferenceManagerProvider;
    private final Provider<Store> storeProvider;

    private PriceBottomSheetDialog_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.storeProvider = storeProvider;
    }

    public static MembersInjector<PriceBottomSheetDialog> create(Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
        return new PriceBottomSheetDialog_MembersInjector(preferenceManagerProvider, storeProvider);
    }

    /**
     * Each call asks both providers afresh, so whether the dialog receives a shared or new
     * instance depends on the bindings behind them; the base field is set before the store.
     */
    public void injectMembers(PriceBottomSheetDialog instance) {
        BaseVBBottomSheetDialogFragment_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) this.preferenceManagerProvider.get());
        injectStore(instance, (Store) this.storeProvider.get());
    }

    @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price.PriceBottomSheetDialog.store")
    public static void injectStore(PriceBottomSheetDialog instance, Store store) {
        instance.store = store;
    }
}
