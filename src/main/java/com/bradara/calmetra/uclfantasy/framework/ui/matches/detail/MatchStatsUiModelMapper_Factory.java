/*
 * Supplies MatchStatsUiModelMapper instances to Dagger. get resolves the Store provider and
 * constructs a fresh mapper each time, and create only wraps the provider without resolving it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail;

import com.bradara.calmetra.uclfantasy.business.Store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MatchStatsUiModelMapper_Factory implements Factory<MatchStatsUiModelMapper> {
  private final Provider<Store> storeProvider;

  private MatchStatsUiModelMapper_Factory(Provider<Store> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public MatchStatsUiModelMapper get() {
    return newInstance(storeProvider.get());
  }

  public static MatchStatsUiModelMapper_Factory create(Provider<Store> storeProvider) {
    return new MatchStatsUiModelMapper_Factory(storeProvider);
  }

  /**
   * A plain constructor call that needs no injection graph, only a Store.
   */
  public static MatchStatsUiModelMapper newInstance(Store store) {
    return new MatchStatsUiModelMapper(store);
  }
}
