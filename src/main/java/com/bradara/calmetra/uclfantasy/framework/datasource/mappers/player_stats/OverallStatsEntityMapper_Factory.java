/*
 * Dagger factory for OverallStatsEntityMapper, which needs no dependencies; the factory is a
 * shared singleton, and every get() builds a new mapper, one of the inputs of
 * PlayerStatsEntityMapper_Factory.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OverallStatsEntityMapper_Factory implements Factory<OverallStatsEntityMapper> {
  @Override
  public OverallStatsEntityMapper get() {
    return newInstance();
  }

  public static OverallStatsEntityMapper_Factory create() {
    // Same INSTANCE on every call, as the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static OverallStatsEntityMapper newInstance() {
    return new OverallStatsEntityMapper();
  }

  // The JVM creates INSTANCE when this nested class is first referenced, once and safely across
  // threads.
  public static final class InstanceHolder {
    static final OverallStatsEntityMapper_Factory INSTANCE = new OverallStatsEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
