/*
 * Supplies MatchDayDetailEntityMapper objects, which need no dependencies and are what
 * GameDayEntityMapper_Factory takes as input. create() gives one shared factory, and get() builds
 * a new mapper each time.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay.gameday;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchDayDetailEntityMapper_Factory implements Factory<MatchDayDetailEntityMapper> {
  @Override
  public MatchDayDetailEntityMapper get() {
    return newInstance();
  }

  public static MatchDayDetailEntityMapper_Factory create() {
    // The shared factory holds no state, so reusing one instance for every caller does not change
    // the mappers it produces.
    return InstanceHolder.INSTANCE;
  }

  public static MatchDayDetailEntityMapper newInstance() {
    return new MatchDayDetailEntityMapper();
  }

  public static final class InstanceHolder {
    static final MatchDayDetailEntityMapper_Factory INSTANCE = new MatchDayDetailEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
