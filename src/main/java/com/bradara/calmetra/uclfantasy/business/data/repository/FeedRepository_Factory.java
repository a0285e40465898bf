/*
 * Produces FeedRepository objects from two providers, one for FeedDataSource and one for Store.
 * Each get resolves both providers in that order and forwards them to newInstance, which calls the
 * FeedRepository constructor. The factory holds no instance of its own, so repeated get calls
 * build repeated repositories.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.source.FeedDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedRepository_Factory implements Factory<FeedRepository> {
  private final Provider<FeedDataSource> feedDataSourceProvider;

  // No null check is made on either provider or on what it returns; the values go straight to the
  // constructor.
  private final Provider<Store> storeProvider;

  private FeedRepository_Factory(Provider<FeedDataSource> feedDataSourceProvider,
      Provider<Store> storeProvider) {
    this.feedDataSourceProvider = feedDataSourceProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public FeedRepository get() {
    return newInstance(feedDataSourceProvider.get(), storeProvider.get());
  }

  public static FeedRepository_Factory create(Provider<FeedDataSource> feedDataSourceProvider,
      Provider<Store> storeProvider) {
    return new FeedRepository_Factory(feedDataSourceProvider, storeProvider);
  }

  public static FeedRepository newInstance(FeedDataSource feedDataSource, Store store) {
    return new FeedRepository(feedDataSource, store);
  }
}
