/*
 * Dagger factory that builds a GHCardNetworkDataSourceImpl from a ConfigManager, the
 * GHCardApiService, a DataManager and a Store. create stores one provider for each; get asks every
 * provider for a value and passes the four values to newInstance, which calls the constructor. No
 * instance is kept, so reuse of any dependency rests on the providers' own scoping.
 */
package com.bradara.calmetra.quizcore.core.data.remote.datasource_impl;

import com.bradara.calmetra.quizcore.core.business.DataManager;
import com.bradara.calmetra.quizcore.core.business.Store;
import com.bradara.calmetra.quizcore.core.business.repository.ConfigManager;
import com.bradara.calmetra.quizcore.core.data.remote.service.GHCardApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GHCardNetworkDataSourceImpl_Factory implements Factory<GHCardNetworkDataSourceImpl> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<GHCardApiService> ghCardApiServiceProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Store> storeProvider;

  /**
   * Private, so instances come only from create.
   */
  private GHCardNetworkDataSourceImpl_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<GHCardApiService> ghCardApiServiceProvider,
      Provider<DataManager> dataManagerProvider, Provider<Store> storeProvider) {
    this.configManagerProvider = configManagerProvider;
    this.ghCardApiServiceProvider = ghCardApiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public GHCardNetworkDataSourceImpl get() {
    // Each call reads all four providers in constructor order and returns a new data source.
    return newInstance(configManagerProvider.get(), ghCardApiServiceProvider.get(), dataManagerProvider.get(), storeProvider.get());
  }

  /**
   * The four providers have distinct types, so a wrong argument order does not compile.
   */
  public static GHCardNetworkDataSourceImpl_Factory create(
      Provider<ConfigManager> configManagerProvider,
      Provider<GHCardApiService> ghCardApiServiceProvider,
      Provider<DataManager> dataManagerProvider, Provider<Store> storeProvider) {
    return new GHCardNetworkDataSourceImpl_Factory(configManagerProvider, ghCardApiServiceProvider, dataManagerProvider, storeProvider);
  }

  /**
   * Builds the data source directly from values, for code that does not use providers.
   */
  public static GHCardNetworkDataSourceImpl newInstance(ConfigManager configManager,
      GHCardApiService ghCardApiService, DataManager dataManager, Store store) {
    return new GHCardNetworkDataSourceImpl(configManager, ghCardApiService, dataManager, store);
  }
}
