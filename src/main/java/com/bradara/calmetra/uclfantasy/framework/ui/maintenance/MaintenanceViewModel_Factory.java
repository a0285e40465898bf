/*
 * Builds MaintenanceViewModel instances from a SavedStateHandle and a Store. get asks both
 * providers for a value on every call and passes them to newInstance, so each call constructs a
 * new view model. create wraps the two providers, and newInstance builds a view model directly
 * from values already at hand.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.maintenance;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.uclfantasy.business.Store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaintenanceViewModel_Factory implements Factory<MaintenanceViewModel> {
    private final Provider<SavedStateHandle> savedStateHandleProvider;
    private final Provider<Store> storeProvider;

    private MaintenanceViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
                                         Provider<Store> storeProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public MaintenanceViewModel get() {
        // The providers are queried in argument order: the saved state handle first, then the
        // store.
        return newInstance(savedStateHandleProvider.get(), storeProvider.get());
    }

    public static MaintenanceViewModel_Factory create(
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<Store> storeProvider) {
        return new MaintenanceViewModel_Factory(savedStateHandleProvider, storeProvider);
    }

    public static MaintenanceViewModel newInstance(SavedStateHandle savedStateHandle, Store store) {
        return new MaintenanceViewModel(savedStateHandle, store);
    }
}
