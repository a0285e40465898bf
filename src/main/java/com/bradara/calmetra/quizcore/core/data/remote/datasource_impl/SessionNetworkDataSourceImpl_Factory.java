/*
 * Dagger factory that builds a SessionNetworkDataSourceImpl from a ConfigManager, the
 * SessionApiService, a DataManager and a SessionCache. Wiring calls create once with a provider
 * for each; every get then pulls one value from each provider and passes them to newInstance,
 * which calls the constructor. The factory keeps only providers, so whether the SessionCache or
 * any other dependency is shared depends on their scoping.
 */
package com.bradara.calmetra.quizcore.core.data.remote.datasource_impl;

import com.bradara.calmetra.quizcore.core.business.DataManager;
import com.bradara.calmetra.quizcore.core.business.repository.ConfigManager;
import com.bradara.calmetra.quizcore.core.data.remote.service.SessionApiService;
import com.bradara.calmetra.quizcore.core.preference.SessionCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionNetworkDataSourceImpl_Factory implements Factory<SessionNetworkDataSourceImpl> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<SessionApiService> sessionApiServiceProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SessionCache> sessionCacheProvider;

  /**
   * Private, so a factory can only be obtained through create.
   */
  private SessionNetworkDataSourceImpl_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<SessionApiService> sessionApiServiceProvider,
      Provider<DataManager> dataManagerProvider, Provider<SessionCache> sessionCacheProvider) {
    this.configManagerProvider = configManagerProvider;
    this.sessionApiServiceProvider = sessionApiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.sessionCacheProvider = sessionCacheProvider;
  }

  @Override
  public SessionNetworkDataSourceImpl get() {
    // Providers are read in constructor order on each call, and a new data source is returned
    // every time.
    return newInstance(configManagerProvider.get(), sessionApiServiceProvider.get(), dataManagerProvider.get(), sessionCacheProvider.get());
  }

  /**
   * Each provider has a distinct type, so arguments given out of order fail to compile.
   */
  public static SessionNetworkDataSourceImpl_Factory create(
      Provider<ConfigManager> configManagerProvider,
      Provider<SessionApiService> sessionApiServiceProvider,
      Provider<DataManager> dataManagerProvider, Provider<SessionCache> sessionCacheProvider) {
    return new SessionNetworkDataSourceImpl_Factory(configManagerProvider, sessionApiServiceProvider, dataManagerProvider, sessionCacheProvider);
  }

  /**
   * Builds the data source straight from values, for callers that already hold all four.
   */
  public static SessionNetworkDataSourceImpl newInstance(ConfigManager configManager,
      SessionApiService sessionApiService, DataManager dataManager, SessionCache sessionCache) {
    return new SessionNetworkDataSourceImpl(configManager, sessionApiService, dataManager, sessionCache);
  }
}
