/*
 * Dagger factory for the dependency-free MatchdayStatEntityMapper; the factory is a shared
 * singleton, each get() yields a new mapper, and PlayerStatsEntityMapper_Factory takes this type
 * as one of its inputs.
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
public final class MatchdayStatEntityMapper_Factory implements Factory<MatchdayStatEntityMapper> {
  @Override
  public MatchdayStatEntityMapper get() {
    return newInstance();
  }

  public static MatchdayStatEntityMapper_Factory create() {
    // The factory holds no state, so every caller receives the same INSTANCE.
    return InstanceHolder.INSTANCE;
  }

  public static MatchdayStatEntityMapper newInstance() {
    return new MatchdayStatEntityMapper();
  }

  // INSTANCE is built lazily, the first time this nested class is referenced, and exactly once
  // even when threads race.
  public static final class InstanceHolder {
    static final MatchdayStatEntityMapper_Factory INSTANCE = new MatchdayStatEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
