/*
 * Builds StandingStatsColumnDataProvider for Dagger: create stores the Store provider, and each
 * get() fetches a Store from it and constructs a new instance through newInstance.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.helper;

import com.bradara.calmetra.uclfantasy.business.Store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StandingStatsColumnDataProvider_Factory implements Factory<StandingStatsColumnDataProvider> {
  private final Provider<Store> storeProvider;

  /**
   * Private, so create is the only way to get a factory.
   */
  private StandingStatsColumnDataProvider_Factory(Provider<Store> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public StandingStatsColumnDataProvider get() {
    // Returns a new StandingStatsColumnDataProvider on every call; any sharing comes from the
    // Store provider, not from this factory.
    return newInstance(storeProvider.get());
  }

  public static StandingStatsColumnDataProvider_Factory create(Provider<Store> storeProvider) {
    return new StandingStatsColumnDataProvider_Factory(storeProvider);
  }

  public static StandingStatsColumnDataProvider newInstance(Store store) {
    return new StandingStatsColumnDataProvider(store);
  }
}
