/*
 * Creates PollAndCacheLivePlayerPointsUseCase from a FeedDataSource, a PreferenceManager and the
 * Store. create() records the three providers, get() resolves them in that order, and
 * newInstance() passes them to the constructor. Each get() returns a new use case. Whether the
 * Store it holds is shared with other objects depends on the Store provider, not on this factory.
 */
package com.bradara.calmetra.uclfantasy.business.interactor;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.data.source.FeedDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PollAndCacheLivePlayerPointsUseCase_Factory implements Factory<PollAndCacheLivePlayerPointsUseCase> {
  private final Provider<FeedDataSource> feedDataSourceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  private PollAndCacheLivePlayerPointsUseCase_Factory(
      Provider<FeedDataSource> feedDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
    this.feedDataSourceProvider = feedDataSourceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public PollAndCacheLivePlayerPointsUseCase get() {
    // Lookups run in order: feed source, then preferences, then store. An exception from an
    // earlier provider skips the later ones.
    return newInstance(feedDataSourceProvider.get(), preferenceManagerProvider.get(), storeProvider.get());
  }

  public static PollAndCacheLivePlayerPointsUseCase_Factory create(
      Provider<FeedDataSource> feedDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
    return new PollAndCacheLivePlayerPointsUseCase_Factory(feedDataSourceProvider, preferenceManagerProvider, storeProvider);
  }

  /**
   * Argument order matches the constructor, and the three types differ, so a mix-up cannot
   * compile.
   */
  public static PollAndCacheLivePlayerPointsUseCase newInstance(FeedDataSource feedDataSource,
      PreferenceManager preferenceManager, Store store) {
    return new PollAndCacheLivePlayerPointsUseCase(feedDataSource, preferenceManager, store);
  }
}
