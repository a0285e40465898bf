/*
 * Dagger factory that builds a clip cache data source by wrapping the ClipCache from its injected
 * provider in a ClipFeedCacheImpl.
 */
package com.torsano.cliprefactoring.data.datasource.clip;

import com.torsano.cliprefactoring.data.cache.ClipCache;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClipCacheDataSourceFactory implements Factory {
  public final Provider cacheProvider;

  public ClipCacheDataSourceFactory(Provider cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public final Object get() {
    // A new ClipFeedCacheImpl is constructed on every get call, and the cast requires the provider
    // to yield a ClipCache at runtime.
    return new ClipFeedCacheImpl((ClipCache) cacheProvider.get());
  }
}
