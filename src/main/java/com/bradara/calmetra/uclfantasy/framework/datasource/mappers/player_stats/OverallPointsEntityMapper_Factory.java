/*
 * Dagger factory for OverallPointsEntityMapper, which has no constructor arguments; a single
 * stateless factory is shared, and each get() call returns a newly built mapper that
 * PlayerStatsEntityMapper_Factory can consume.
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
public final class OverallPointsEntityMapper_Factory implements Factory<OverallPointsEntityMapper> {
  @Override
  public OverallPointsEntityMapper get() {
    return newInstance();
  }

  public static OverallPointsEntityMapper_Factory create() {
    // Hands back the one shared INSTANCE rather than creating a factory per request.
    return InstanceHolder.INSTANCE;
  }

  public static OverallPointsEntityMapper newInstance() {
    return new OverallPointsEntityMapper();
  }

  // Lazy holder: INSTANCE is initialized once, on first use of this class, relying on the JVM's
  // thread-safe class initialization.
  public static final class InstanceHolder {
    static final OverallPointsEntityMapper_Factory INSTANCE = new OverallPointsEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
