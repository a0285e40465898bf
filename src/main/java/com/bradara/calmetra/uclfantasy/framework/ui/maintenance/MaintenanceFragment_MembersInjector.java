/*
 * Sets the maintenance fragment's injected fields from two providers. Each injectMembers call
 * pulls a PreferenceManager and a Store and assigns them. The preference manager goes through the
 * SystemInsetAwareFragment injector and the store through injectStore. Instances come only from
 * create, because the constructor is private.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.maintenance;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MaintenanceFragment_MembersInjector implements MembersInjector<MaintenanceFragment> {
    private final Provider<PreferenceManager> prefManagerProvider;

    private final Provider<Store> storeProvider;

    private MaintenanceFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
                                                Provider<Store> storeProvider) {
        this.prefManagerProvider = prefManagerProvider;
        this.storeProvider = storeProvider;
    }

    public static MembersInjector<MaintenanceFragment> create(
            Provider<PreferenceManager> prefManagerProvider,
            Provider<Store> storeProvider) {
        return new MaintenanceFragment_MembersInjector(prefManagerProvider, storeProvider);
    }

    /**
     * Assigns the store field directly, so the field must be reachable from this package. It can
     * be called without a provider when a Store is already at hand.
     */
    @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.maintenance.MaintenanceFragment.store")
    public static void injectStore(MaintenanceFragment instance, Store store) {
        instance.store = store;
    }

    @Override
    public void injectMembers(MaintenanceFragment instance) {
        // Each provider is asked for a value on every call. The preference manager is set first,
        // then the store.
        SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
        injectStore(instance, storeProvider.get());
    }
}
