/*
 * Dagger factory for HomeViewModel that holds providers for a SavedStateHandle, a Store, a
 * PreferenceManager and a GetBottomMenuVisibilityUseCase. create stores the providers, and get
 * resolves all four on every call and hands them to newInstance. newInstance calls the constructor
 * with the arguments in that same order.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.interactor.home.GetBottomMenuVisibilityUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * The handle is resolved per get call, so each HomeViewModel built here receives whatever handle
   * the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store> storeProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<GetBottomMenuVisibilityUseCase> getBottomMenuVisibilityUseCaseProvider;

  private HomeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store> storeProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<GetBottomMenuVisibilityUseCase> getBottomMenuVisibilityUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.getBottomMenuVisibilityUseCaseProvider = getBottomMenuVisibilityUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Providers are read left to right, so an exception from an earlier provider means the later
    // ones are never asked.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), preferenceManagerProvider.get(), getBottomMenuVisibilityUseCaseProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Store> storeProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<GetBottomMenuVisibilityUseCase> getBottomMenuVisibilityUseCaseProvider) {
    return new HomeViewModel_Factory(savedStateHandleProvider, storeProvider, preferenceManagerProvider, getBottomMenuVisibilityUseCaseProvider);
  }

  /**
   * Static so that callers already holding the four dependencies can build the view model without
   * any providers.
   */
  public static HomeViewModel newInstance(SavedStateHandle savedStateHandle, Store store,
      PreferenceManager preferenceManager,
      GetBottomMenuVisibilityUseCase getBottomMenuVisibilityUseCase) {
    return new HomeViewModel(savedStateHandle, store, preferenceManager, getBottomMenuVisibilityUseCase);
  }
}
