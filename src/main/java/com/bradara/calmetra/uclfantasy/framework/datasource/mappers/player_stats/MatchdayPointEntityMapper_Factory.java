/*
 * Dagger factory for MatchdayPointEntityMapper, which takes no dependencies; one shared factory is
 * reused and each get() constructs a new mapper, which PlayerStatsEntityMapper_Factory can take as
 * one of its inputs.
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
public final class MatchdayPointEntityMapper_Factory implements Factory<MatchdayPointEntityMapper> {
  @Override
  public MatchdayPointEntityMapper get() {
    return newInstance();
  }

  public static MatchdayPointEntityMapper_Factory create() {
    // Returns the shared INSTANCE on every call instead of allocating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static MatchdayPointEntityMapper newInstance() {
    return new MatchdayPointEntityMapper();
  }

  // Holder idiom: INSTANCE is created on first access to this class, once, with thread safety
  // provided by the JVM's class initialization.
  public static final class InstanceHolder {
    static final MatchdayPointEntityMapper_Factory INSTANCE = new MatchdayPointEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
