/*
 * Dagger factory that builds a StorytellerAdsRepository from six providers, resolving all of them
 * on each get call. The casts show each field's role: adsApi supplies the
 * StorytellerDelegateProvider, adsCache the AdsApi, adsPort the AdContextProvider and adsPolicy
 * the AdsPort.
 */
package com.torsano.data.ads;

import com.torsano.data.platform.BaseLogger;
import com.torsano.domain.ads.ports.AdContextProvider;
import com.torsano.domain.ads.ports.AdsPort;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AdsRepositoryFactory implements Factory {
  public final Provider adsApi;

  public final Provider platformInfo;

  public final Provider adsCache;

  public final Provider scope;

  public final Provider adsPort;

  public final Provider adsPolicy;

  public AdsRepositoryFactory(dagger.internal.Provider adsApi,
      dagger.internal.Provider platformInfo, dagger.internal.Provider adsCache,
      dagger.internal.Provider scope, dagger.internal.Provider adsPort,
      dagger.internal.Provider adsPolicy) {
    this.adsApi = adsApi;
    this.platformInfo = platformInfo;
    this.adsCache = adsCache;
    this.scope = scope;
    this.adsPort = adsPort;
    this.adsPolicy = adsPolicy;
  }

  @Override
  public final Object get() {
    StorytellerDelegateProvider delegateProvider = (StorytellerDelegateProvider) adsApi.get();
    BaseLogger logger = (BaseLogger) platformInfo.get();
    AdsApi api = (AdsApi) adsCache.get();
    CoroutineScope coroutineScope = (CoroutineScope) scope.get();
    AdContextProvider contextProvider = (AdContextProvider) adsPort.get();
    AdsPort port = (AdsPort) adsPolicy.get();
    // The constructor arguments run api, delegate provider, logger, context provider, port and
    // then scope, which differs from the order in which the providers were queried.
    return new StorytellerAdsRepository(api, delegateProvider, logger, contextProvider, port, coroutineScope);
  }
}
