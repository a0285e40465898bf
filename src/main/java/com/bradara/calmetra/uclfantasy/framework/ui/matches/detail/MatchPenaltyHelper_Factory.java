/*
 * Dagger factory that builds a new MatchPenaltyHelper on each get call, resolving the Store from
 * its provider at that moment. newInstance lets a caller that holds a Store skip the provider.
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
public final class MatchPenaltyHelper_Factory implements Factory<MatchPenaltyHelper> {
  private final Provider<Store> storeProvider;

  private MatchPenaltyHelper_Factory(Provider<Store> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public MatchPenaltyHelper get() {
    // Nothing is cached here: two get calls yield two helpers, though they share a Store if its
    // provider returns the same one.
    return newInstance(storeProvider.get());
  }

  public static MatchPenaltyHelper_Factory create(Provider<Store> storeProvider) {
    return new MatchPenaltyHelper_Factory(storeProvider);
  }

  public static MatchPenaltyHelper newInstance(Store store) {
    return new MatchPenaltyHelper(store);
  }
}
