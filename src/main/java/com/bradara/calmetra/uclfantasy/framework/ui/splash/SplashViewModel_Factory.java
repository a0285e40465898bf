/*
 * Builds SplashViewModel instances for Dagger from a use case provider and a store provider.
 * create stores the two providers, and get pulls one value from each and passes them to
 * newInstance, which runs the constructor.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.splash;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.interactor.InitializeGameDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
    private final Provider<InitializeGameDataUseCase> initializeGameDataUseCaseProvider;

    private final Provider<Store> storeProvider;

    private SplashViewModel_Factory(
            Provider<InitializeGameDataUseCase> initializeGameDataUseCaseProvider,
            Provider<Store> storeProvider) {
        this.initializeGameDataUseCaseProvider = initializeGameDataUseCaseProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public SplashViewModel get() {
        // Returns a new view model on every call. Whether the use case or store is shared depends
        // on the providers given to create.
        return newInstance(initializeGameDataUseCaseProvider.get(), storeProvider.get());
    }

    public static SplashViewModel_Factory create(
            Provider<InitializeGameDataUseCase> initializeGameDataUseCaseProvider,
            Provider<Store> storeProvider) {
        return new SplashViewModel_Factory(initializeGameDataUseCaseProvider, storeProvider);
    }

    /**
     * Static, so a SplashViewModel can be built from values already in hand without going through
     * providers.
     */
    public static SplashViewModel newInstance(
            InitializeGameDataUseCase initializeGameDataUseCase, Store store) {
        return new SplashViewModel(initializeGameDataUseCase, store);
    }
}
