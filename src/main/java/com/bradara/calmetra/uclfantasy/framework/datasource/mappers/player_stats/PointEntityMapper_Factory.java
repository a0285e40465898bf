/*
 * Dagger factory for PointEntityMapper, which takes no dependencies; one shared factory is reused
 * and each get() constructs a new mapper, used by both LiveScoreEntityMapper_Factory and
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
public final class PointEntityMapper_Factory implements Factory<PointEntityMapper> {
  @Override
  public PointEntityMapper get() {
    return newInstance();
  }

  public static PointEntityMapper_Factory create() {
    // Always returns the shared INSTANCE, since the factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static PointEntityMapper newInstance() {
    return new PointEntityMapper();
  }

  // Holder idiom: INSTANCE is created once, on first access to this class, with JVM-guaranteed
  // thread safety.
  public static final class InstanceHolder {
    static final PointEntityMapper_Factory INSTANCE = new PointEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
