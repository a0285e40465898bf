/*
 * Supplies LeaderBoardNetworkDataSourceImpl to Dagger from five providers: config manager, data
 * manager, leaderboard API service, session cache and store. create keeps the providers, get
 * resolves each one, and newInstance passes the five values to the constructor. The argument order
 * in get, create and newInstance must match the constructor's parameter order. Here every type
 * differs, so a swap fails to compile; with two parameters of the same type, a swap would compile
 * silently.
 */
package com.bradara.calmetra.quizcore.leaderboard.data.remote.datasource_impl;

import com.bradara.calmetra.quizcore.core.business.DataManager;
import com.bradara.calmetra.quizcore.core.business.Store;
import com.bradara.calmetra.quizcore.core.business.repository.ConfigManager;
import com.bradara.calmetra.quizcore.core.preference.SessionCache;
import com.bradara.calmetra.quizcore.leaderboard.data.remote.service.LeaderBoardApiService;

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
public final class LeaderBoardNetworkDataSourceImpl_Factory implements Factory<LeaderBoardNetworkDataSourceImpl> {
  // The providers are stored unresolved, so each dependency is looked up only when get runs and
  // not when the factory is built.
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<LeaderBoardApiService> leaderBoardApiServiceProvider;

  private final Provider<SessionCache> sessionCacheProvider;

  private final Provider<Store> storeProvider;

  private LeaderBoardNetworkDataSourceImpl_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<LeaderBoardApiService> leaderBoardApiServiceProvider,
      Provider<SessionCache> sessionCacheProvider, Provider<Store> storeProvider) {
    this.configManagerProvider = configManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.leaderBoardApiServiceProvider = leaderBoardApiServiceProvider;
    this.sessionCacheProvider = sessionCacheProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public LeaderBoardNetworkDataSourceImpl get() {
    // Resolves the providers left to right, from config manager to store, and builds a new data
    // source on every call. If any provider throws, the constructor is never reached.
    return newInstance(configManagerProvider.get(), dataManagerProvider.get(), leaderBoardApiServiceProvider.get(), sessionCacheProvider.get(), storeProvider.get());
  }

  // Nothing is resolved here. The factory only records the five providers for later get calls.
  public static LeaderBoardNetworkDataSourceImpl_Factory create(
      Provider<ConfigManager> configManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<LeaderBoardApiService> leaderBoardApiServiceProvider,
      Provider<SessionCache> sessionCacheProvider, Provider<Store> storeProvider) {
    return new LeaderBoardNetworkDataSourceImpl_Factory(configManagerProvider, dataManagerProvider, leaderBoardApiServiceProvider, sessionCacheProvider, storeProvider);
  }

  // This static path lets callers that already hold the five instances build the data source
  // without wrapping them in providers.
  public static LeaderBoardNetworkDataSourceImpl newInstance(ConfigManager configManager,
      DataManager dataManager, LeaderBoardApiService leaderBoardApiService,
      SessionCache sessionCache, Store store) {
    return new LeaderBoardNetworkDataSourceImpl(configManager, dataManager, leaderBoardApiService, sessionCache, store);
  }
}
