/*
 * Supplies GetOrUpdateGetBusterStringUseCase objects to Dagger. The factory holds a single
 * BusterDataSource provider and turns each get call into a fresh use case built around whatever
 * data source that provider returns.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.buster;

import com.bradara.calmetra.uclfantasy.business.data.cache.BusterDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A Dagger {@link Factory} that creates {@link GetOrUpdateGetBusterStringUseCase} instances.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetOrUpdateGetBusterStringUseCase_Factory implements Factory<GetOrUpdateGetBusterStringUseCase> {
  // The factory's only state; it is read in get and nowhere else.
  private final Provider<BusterDataSource> busterDataSourceProvider;

  private GetOrUpdateGetBusterStringUseCase_Factory(
      Provider<BusterDataSource> busterDataSourceProvider) {
    this.busterDataSourceProvider = busterDataSourceProvider;
  }

  @Override
  public GetOrUpdateGetBusterStringUseCase get() {
    return newInstance(busterDataSourceProvider.get());
  }

  // The constructor is private, so this is the only way to obtain a factory. The provider is
  // stored but not called, so no data source is resolved until get runs.
  public static GetOrUpdateGetBusterStringUseCase_Factory create(
      Provider<BusterDataSource> busterDataSourceProvider) {
    return new GetOrUpdateGetBusterStringUseCase_Factory(busterDataSourceProvider);
  }

  public static GetOrUpdateGetBusterStringUseCase newInstance(
      BusterDataSource busterDataSource) {
    return new GetOrUpdateGetBusterStringUseCase(busterDataSource);
  }
}
