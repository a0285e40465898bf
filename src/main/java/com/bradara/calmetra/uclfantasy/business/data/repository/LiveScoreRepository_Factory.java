/*
 * Supplies LiveScoreRepository objects built from a FeedDataSource. The provider passed to create
 * is not touched until get runs. get then resolves it, and newInstance calls the
 * LiveScoreRepository constructor with the result, giving a new repository per call.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository;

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
public final class LiveScoreRepository_Factory implements Factory<LiveScoreRepository> {
  // Same FeedDataSource type that feeds other repository factories here; whether they receive one
  // shared instance is up to the provider passed in.
  private final Provider<FeedDataSource> feedDataSourceProvider;

  private LiveScoreRepository_Factory(Provider<FeedDataSource> feedDataSourceProvider) {
    this.feedDataSourceProvider = feedDataSourceProvider;
  }

  @Override
  public LiveScoreRepository get() {
    return newInstance(feedDataSourceProvider.get());
  }

  public static LiveScoreRepository_Factory create(
      Provider<FeedDataSource> feedDataSourceProvider) {
    return new LiveScoreRepository_Factory(feedDataSourceProvider);
  }

  public static LiveScoreRepository newInstance(FeedDataSource feedDataSource) {
    return new LiveScoreRepository(feedDataSource);
  }
}
