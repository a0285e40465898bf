/*
 * Builds OnBoardingDataSourceImpl objects for the dependency graph. The FeedRepository,
 * PreferenceManager and Store providers are stored at construction, and each get() call resolves
 * all three and passes them to newInstance. Nothing is cached here, so whether callers share one
 * data source depends on the providers and on whatever wraps this factory.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.data.repository.FeedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnBoardingDataSourceImpl_Factory implements Factory<OnBoardingDataSourceImpl> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  public OnBoardingDataSourceImpl_Factory(Provider<FeedRepository> feedRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public OnBoardingDataSourceImpl get() {
    // Providers are read in constructor-parameter order, and every call builds a new
    // OnBoardingDataSourceImpl.
    return newInstance(feedRepositoryProvider.get(), preferenceManagerProvider.get(), storeProvider.get());
  }

  public static OnBoardingDataSourceImpl_Factory create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
    return new OnBoardingDataSourceImpl_Factory(feedRepositoryProvider, preferenceManagerProvider, storeProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies; it constructs the data
   * source directly and touches no provider.
   */
  public static OnBoardingDataSourceImpl newInstance(FeedRepository feedRepository,
      PreferenceManager preferenceManager, Store store) {
    return new OnBoardingDataSourceImpl(feedRepository, preferenceManager, store);
  }
}
