/*
 * Builds a MaintenanceDataSource on demand from a Store supplied through a Provider; create wraps
 * the provider, and each get call resolves a Store and hands it to newInstance, which calls the
 * constructor.
 */
package com.bradara.calmetra.uclfantasy.business.data.source;

import com.bradara.calmetra.uclfantasy.business.Store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaintenanceDataSource_Factory implements Factory<MaintenanceDataSource> {
  /**
   * Resolved anew on every get call, so which Store is passed in depends on how this provider is
   * bound.
   */
  private final Provider<Store> storeProvider;

  private MaintenanceDataSource_Factory(Provider<Store> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public MaintenanceDataSource get() {
    return newInstance(storeProvider.get());
  }

  public static MaintenanceDataSource_Factory create(Provider<Store> storeProvider) {
    return new MaintenanceDataSource_Factory(storeProvider);
  }

  public static MaintenanceDataSource newInstance(Store store) {
    return new MaintenanceDataSource(store);
  }
}
