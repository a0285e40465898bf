/*
 * Dagger factory that assembles a FeedNetworkDataSourceImpl from five dependencies: a
 * ConfigEMapper, a ConfigManager, the FeedApiService, a DataManager and a Store. Generated wiring
 * calls create with one provider per dependency; get then pulls a value from each provider and
 * hands them to newInstance, which invokes the constructor. The factory holds only the providers,
 * so any sharing of instances comes from how those providers are scoped.
 */
package com.bradara.calmetra.quizcore.core.data.remote.datasource_impl;

import com.bradara.calmetra.quizcore.core.business.DataManager;
import com.bradara.calmetra.quizcore.core.business.Store;
import com.bradara.calmetra.quizcore.core.business.repository.ConfigManager;
import com.bradara.calmetra.quizcore.core.data.mapper.config.ConfigEMapper;
import com.bradara.calmetra.quizcore.core.data.remote.service.FeedApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedNetworkDataSourceImpl_Factory implements Factory<FeedNetworkDataSourceImpl> {
  private final Provider<ConfigEMapper> configEMapperProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<FeedApiService> feedApiServiceProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Store> storeProvider;

  /**
   * Private, so the only way to obtain a factory is create.
   */
  private FeedNetworkDataSourceImpl_Factory(Provider<ConfigEMapper> configEMapperProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<FeedApiService> feedApiServiceProvider, Provider<DataManager> dataManagerProvider,
      Provider<Store> storeProvider) {
    this.configEMapperProvider = configEMapperProvider;
    this.configManagerProvider = configManagerProvider;
    this.feedApiServiceProvider = feedApiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public FeedNetworkDataSourceImpl get() {
    // Providers are queried in constructor-parameter order on every call, so a new data source is
    // built each time, and unscoped providers give it fresh dependencies too.
    return newInstance(configEMapperProvider.get(), configManagerProvider.get(), feedApiServiceProvider.get(), dataManagerProvider.get(), storeProvider.get());
  }

  /**
   * Each provider has a distinct type, so passing them in the wrong order fails to compile rather
   * than miswiring.
   */
  public static FeedNetworkDataSourceImpl_Factory create(
      Provider<ConfigEMapper> configEMapperProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<FeedApiService> feedApiServiceProvider, Provider<DataManager> dataManagerProvider,
      Provider<Store> storeProvider) {
    return new FeedNetworkDataSourceImpl_Factory(configEMapperProvider, configManagerProvider, feedApiServiceProvider, dataManagerProvider, storeProvider);
  }

  /**
   * Lets callers that already hold all five values build the data source without providers.
   */
  public static FeedNetworkDataSourceImpl newInstance(ConfigEMapper configEMapper,
      ConfigManager configManager, FeedApiService feedApiService, DataManager dataManager,
      Store store) {
    return new FeedNetworkDataSourceImpl(configEMapper, configManager, feedApiService, dataManager, store);
  }
}
