/*
 * Dagger factory for MixedDataSourceImpl: create wraps a FeedService provider and a
 * CoroutineDispatcher provider, and every get call reads both and passes them through newInstance
 * to the constructor, yielding a new data source each time.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource;

import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.FeedService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MixedDataSourceImpl_Factory implements Factory<MixedDataSourceImpl> {
  private final Provider<FeedService> feedServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private, so factories come only from create; no provider is read until get runs.
   */
  private MixedDataSourceImpl_Factory(Provider<FeedService> feedServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.feedServiceProvider = feedServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MixedDataSourceImpl get() {
    return newInstance(feedServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static MixedDataSourceImpl_Factory create(Provider<FeedService> feedServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MixedDataSourceImpl_Factory(feedServiceProvider, ioDispatcherProvider);
  }

  public static MixedDataSourceImpl newInstance(FeedService feedService,
      CoroutineDispatcher ioDispatcher) {
    // Direct construction path for callers that already hold a FeedService and a dispatcher; get
    // ends here too, and neither argument is checked for null.
    return new MixedDataSourceImpl(feedService, ioDispatcher);
  }
}
