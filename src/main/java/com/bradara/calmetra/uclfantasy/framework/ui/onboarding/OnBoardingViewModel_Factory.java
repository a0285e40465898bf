/*
 * Builds an OnBoardingViewModel from a database, a preference manager and a store. get resolves
 * all three providers on every call, so each call yields a new view model. newInstance does the
 * same from ready values, without providers.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.onboarding;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.FantasyDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnBoardingViewModel_Factory implements Factory<OnBoardingViewModel> {
  private final Provider<FantasyDatabase> dbProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  public OnBoardingViewModel_Factory(Provider<FantasyDatabase> dbProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
    this.dbProvider = dbProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public OnBoardingViewModel get() {
    // Providers are read in constructor order, database first, so a provider that throws stops
    // creation before the later ones are asked.
    return newInstance(dbProvider.get(), preferenceManagerProvider.get(), storeProvider.get());
  }

  public static OnBoardingViewModel_Factory create(Provider<FantasyDatabase> dbProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
    return new OnBoardingViewModel_Factory(dbProvider, preferenceManagerProvider, storeProvider);
  }

  // Static so that callers holding plain instances can build the view model. The arguments pass
  // through unchanged.
  public static OnBoardingViewModel newInstance(FantasyDatabase db,
      PreferenceManager preferenceManager, Store store) {
    return new OnBoardingViewModel(db, preferenceManager, store);
  }
}
