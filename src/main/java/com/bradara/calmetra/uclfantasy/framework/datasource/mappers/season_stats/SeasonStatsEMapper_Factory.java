/*
 * Builds SeasonStatsEMapper objects from a Store supplied through a Dagger Provider. create()
 * wraps the provider in a new factory, and get() asks that provider for a Store on every call and
 * passes it to newInstance().
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.season_stats;

import com.bradara.calmetra.uclfantasy.business.Store;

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
public final class SeasonStatsEMapper_Factory implements Factory<SeasonStatsEMapper> {
  private final Provider<Store> storeProvider;

  private SeasonStatsEMapper_Factory(Provider<Store> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public SeasonStatsEMapper get() {
    // The Store is fetched at call time, not at construction, so whether mappers share one Store
    // depends on how the binding behind storeProvider is scoped.
    return newInstance(storeProvider.get());
  }

  public static SeasonStatsEMapper_Factory create(Provider<Store> storeProvider) {
    return new SeasonStatsEMapper_Factory(storeProvider);
  }

  public static SeasonStatsEMapper newInstance(Store store) {
    return new SeasonStatsEMapper(store);
  }
}
