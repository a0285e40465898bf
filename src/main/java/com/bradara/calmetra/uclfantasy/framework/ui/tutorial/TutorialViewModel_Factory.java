/*
 * Dagger factory for TutorialViewModel. Each get() call takes a Store and a PreferenceManager from
 * the providers and passes them to newInstance. newInstance calls the constructor, so every call
 * yields a new ViewModel.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TutorialViewModel_Factory implements Factory<TutorialViewModel> {
  private final Provider<Store> storeProvider;

  private final Provider<PreferenceManager> dataStoreManagerProvider;

  /**
   * Private, so instances are made through create(), which passes the providers on in the same
   * order.
   */
  private TutorialViewModel_Factory(Provider<Store> storeProvider,
      Provider<PreferenceManager> dataStoreManagerProvider) {
    this.storeProvider = storeProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public TutorialViewModel get() {
    return newInstance(storeProvider.get(), dataStoreManagerProvider.get());
  }

  public static TutorialViewModel_Factory create(Provider<Store> storeProvider,
      Provider<PreferenceManager> dataStoreManagerProvider) {
    return new TutorialViewModel_Factory(storeProvider, dataStoreManagerProvider);
  }

  /**
   * Takes plain values rather than providers, so it can build a ViewModel directly. Arguments go
   * to the constructor as store, then dataStoreManager.
   */
  public static TutorialViewModel newInstance(Store store, PreferenceManager dataStoreManager) {
    return new TutorialViewModel(store, dataStoreManager);
  }
}
