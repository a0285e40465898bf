/*
 * Supplies LeagueStatsEMapper instances to Dagger through a stateless, shared factory whose get
 * simply delegates to newInstance for a fresh mapper.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.privatedetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LeagueStatsEMapper_Factory implements Factory<LeagueStatsEMapper> {
  @Override
  public LeagueStatsEMapper get() {
    return newInstance();
  }

  public static LeagueStatsEMapper_Factory create() {
    // Always the same factory object, created once when InstanceHolder is first initialised by the
    // JVM.
    return InstanceHolder.INSTANCE;
  }

  public static LeagueStatsEMapper newInstance() {
    return new LeagueStatsEMapper();
  }

  public static final class InstanceHolder {
    static final LeagueStatsEMapper_Factory INSTANCE = new LeagueStatsEMapper_Factory();

    private InstanceHolder() {}
  }
}
