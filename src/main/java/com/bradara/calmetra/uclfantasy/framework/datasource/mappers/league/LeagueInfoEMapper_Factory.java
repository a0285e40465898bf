/*
 * Gives Dagger LeagueInfoEMapper instances through one shared, stateless factory; get forwards to
 * newInstance, which constructs a new mapper each time.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league;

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
public final class LeagueInfoEMapper_Factory implements Factory<LeagueInfoEMapper> {
  @Override
  public LeagueInfoEMapper get() {
    return newInstance();
  }

  public static LeagueInfoEMapper_Factory create() {
    // Returns the same factory on every call, created the first time the holder class is touched.
    return InstanceHolder.INSTANCE;
  }

  public static LeagueInfoEMapper newInstance() {
    return new LeagueInfoEMapper();
  }

  public static final class InstanceHolder {
    static final LeagueInfoEMapper_Factory INSTANCE = new LeagueInfoEMapper_Factory();

    private InstanceHolder() {}
  }
}
