/*
 * Dagger factory for LivePlayerPointsEntityMapper, which has no dependencies; one stateless
 * factory instance is shared and each get() returns a newly constructed mapper.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.live.player_points;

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
public final class LivePlayerPointsEntityMapper_Factory implements Factory<LivePlayerPointsEntityMapper> {
  @Override
  public LivePlayerPointsEntityMapper get() {
    // Delegates to newInstance(), so injected and manual construction follow the same path.
    return newInstance();
  }

  public static LivePlayerPointsEntityMapper_Factory create() {
    // Always the same shared factory, since it carries no per-request state.
    return InstanceHolder.INSTANCE;
  }

  public static LivePlayerPointsEntityMapper newInstance() {
    return new LivePlayerPointsEntityMapper();
  }

  // The JVM initializes this nested class, and so INSTANCE, only when it is first referenced, and
  // does so once even under concurrent access.
  public static final class InstanceHolder {
    static final LivePlayerPointsEntityMapper_Factory INSTANCE = new LivePlayerPointsEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
