/*
 * Builds FeedRepositoryImpl objects for Dagger from three providers: a feed network data source, a
 * config cache and a translation cache. create() stores the providers, and get() pulls one value
 * from each and hands them to newInstance(), which calls the constructor. Nothing is kept between
 * calls, so each get() yields a new repository.
 */
package com.bradara.calmetra.quizcore.core.data.repository;

import com.bradara.calmetra.quizcore.core.business.data.cache.ConfigCacheDataSource;
import com.bradara.calmetra.quizcore.core.business.data.cache.TranslationCacheDataSource;
import com.bradara.calmetra.quizcore.core.business.data.network.FeedNetworkDataSource;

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
public final class FeedRepositoryImpl_Factory implements Factory<FeedRepositoryImpl> {
  private final Provider<FeedNetworkDataSource> feedNetworkDataSourceProvider;

  private final Provider<ConfigCacheDataSource> configCacheDataSourceProvider;

  private final Provider<TranslationCacheDataSource> translationCacheDataSourceProvider;

  private FeedRepositoryImpl_Factory(
      Provider<FeedNetworkDataSource> feedNetworkDataSourceProvider,
      Provider<ConfigCacheDataSource> configCacheDataSourceProvider,
      Provider<TranslationCacheDataSource> translationCacheDataSourceProvider) {
    this.feedNetworkDataSourceProvider = feedNetworkDataSourceProvider;
    this.configCacheDataSourceProvider = configCacheDataSourceProvider;
    this.translationCacheDataSourceProvider = translationCacheDataSourceProvider;
  }

  @Override
  public FeedRepositoryImpl get() {
    // Java evaluates arguments left to right, so the network source is fetched first, then the
    // config cache, then the translation cache. If one provider throws, the providers after it are
    // not called.
    return newInstance(feedNetworkDataSourceProvider.get(), configCacheDataSourceProvider.get(), translationCacheDataSourceProvider.get());
  }

  // This is the only way to build the factory, since the constructor is private.
  public static FeedRepositoryImpl_Factory create(
      Provider<FeedNetworkDataSource> feedNetworkDataSourceProvider,
      Provider<ConfigCacheDataSource> configCacheDataSourceProvider,
      Provider<TranslationCacheDataSource> translationCacheDataSourceProvider) {
    return new FeedRepositoryImpl_Factory(feedNetworkDataSourceProvider, configCacheDataSourceProvider, translationCacheDataSourceProvider);
  }

  // Lets callers pass ready-made data sources in the constructor's order, bypassing the providers.
  public static FeedRepositoryImpl newInstance(FeedNetworkDataSource feedNetworkDataSource,
      ConfigCacheDataSource configCacheDataSource,
      TranslationCacheDataSource translationCacheDataSource) {
    return new FeedRepositoryImpl(feedNetworkDataSource, configCacheDataSource, translationCacheDataSource);
  }
}
