/*
 * Builds BustEndpointUseCase objects for Dagger. create wraps a provider of BusterDataSource in a
 * factory, and each get call asks that provider for a data source and passes it to newInstance,
 * which runs the use case's constructor.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.buster;

import com.bradara.calmetra.uclfantasy.business.data.cache.BusterDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A Dagger {@link Factory} that creates {@link BustEndpointUseCase} instances.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BustEndpointUseCase_Factory implements Factory<BustEndpointUseCase> {
  // Queried once per get call. Whether successive use cases share one data source depends on how
  // the provider is bound, not on this class.
  private final Provider<BusterDataSource> dataSourceProvider;

  private BustEndpointUseCase_Factory(Provider<BusterDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public BustEndpointUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  public static BustEndpointUseCase_Factory create(
      Provider<BusterDataSource> dataSourceProvider) {
    return new BustEndpointUseCase_Factory(dataSourceProvider);
  }

  // Static path that builds the use case straight from a data source and bypasses the provider.
  public static BustEndpointUseCase newInstance(BusterDataSource dataSource) {
    return new BustEndpointUseCase(dataSource);
  }
}
