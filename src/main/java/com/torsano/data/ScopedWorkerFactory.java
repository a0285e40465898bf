/*
 * Dagger factory that builds a StoryAdsRepositoryImpl from six providers, resolving each of them
 * once per get call. The casts in get, not the field names, decide what each provider supplies.
 * adsRepository yields the StorytellerDelegateProvider, platformInfo the BaseLogger, adsCache the
 * AdsApi and adsPolicy the AdContextProvider.
 */
package com.torsano.data;

import com.torsano.data.ads.AdsApi;
import com.torsano.data.ads.StorytellerDelegateProvider;
import com.torsano.data.platform.BaseLogger;
import com.torsano.domain.ads.ports.AdContextProvider;
import com.torsano.domain.ads.ports.AdsPort;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedWorkerFactory implements Factory {
  public final Provider adsRepository;

  public final Provider platformInfo;

  public final Provider scope;

  public final Provider adsCache;

  public final Provider adsPort;

  public final Provider adsPolicy;

  public ScopedWorkerFactory(dagger.internal.Provider adsRepository,
      dagger.internal.Provider platformInfo, dagger.internal.Provider scope,
      dagger.internal.Provider adsCache, dagger.internal.Provider adsPort,
      dagger.internal.Provider adsPolicy) {
    this.adsRepository = adsRepository;
    this.platformInfo = platformInfo;
    this.scope = scope;
    this.adsCache = adsCache;
    this.adsPort = adsPort;
    this.adsPolicy = adsPolicy;
  }

  @Override
  public final Object get() {
    StorytellerDelegateProvider delegateProvider = (StorytellerDelegateProvider) adsRepository.get();
    BaseLogger logger = (BaseLogger) platformInfo.get();
    CoroutineScope coroutineScope = (CoroutineScope) scope.get();
    AdsApi api = (AdsApi) adsCache.get();
    AdsPort port = (AdsPort) adsPort.get();
    AdContextProvider contextProvider = (AdContextProvider) adsPolicy.get();
    // The constructor takes the AdsApi first and the coroutine scope last, which is not the order
    // in which the providers were queried above.
    return new StoryAdsRepositoryImpl(api, delegateProvider, logger, contextProvider, port, coroutineScope);
  }
}
