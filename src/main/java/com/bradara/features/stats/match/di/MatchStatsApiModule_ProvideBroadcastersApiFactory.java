/*
 * Dagger Factory whose get() is bound to the IMatchStatsApi interface, not a broadcasters type.
 */
package com.bradara.features.stats.match.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchStatsApiModule_ProvideBroadcastersApiFactory implements Factory<IMatchStatsApi> {
  @Override
  public IMatchStatsApi get() {
    // Throwing null raises a NullPointerException, so get() never returns an API object.
    throw null;
  }
}
