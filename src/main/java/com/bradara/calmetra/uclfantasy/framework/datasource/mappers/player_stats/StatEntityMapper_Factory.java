/*
 * Dagger factory for the dependency-free StatEntityMapper; the factory is a shared singleton and
 * each get() returns a fresh mapper, an input to both LiveScoreEntityMapper_Factory and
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
public final class StatEntityMapper_Factory implements Factory<StatEntityMapper> {
  @Override
  public StatEntityMapper get() {
    return newInstance();
  }

  public static StatEntityMapper_Factory create() {
    // Every call yields the same INSTANCE rather than a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static StatEntityMapper newInstance() {
    return new StatEntityMapper();
  }

  // INSTANCE is initialized lazily on first reference to this class, once, through thread-safe
  // class initialization.
  public static final class InstanceHolder {
    static final StatEntityMapper_Factory INSTANCE = new StatEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
