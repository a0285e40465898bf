/*
 * Provides LeagueSettingMemberEMapper objects to Dagger through one shared factory; get defers to
 * newInstance, which builds a new mapper on each call.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.settings;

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
public final class LeagueSettingMemberEMapper_Factory implements Factory<LeagueSettingMemberEMapper> {
  @Override
  public LeagueSettingMemberEMapper get() {
    return newInstance();
  }

  public static LeagueSettingMemberEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LeagueSettingMemberEMapper newInstance() {
    return new LeagueSettingMemberEMapper();
  }

  public static final class InstanceHolder {
    /**
     * Initialised by the JVM when InstanceHolder first loads, so the factory is created exactly
     * once, on the first create call, without explicit locking.
     */
    static final LeagueSettingMemberEMapper_Factory INSTANCE = new LeagueSettingMemberEMapper_Factory();

    private InstanceHolder() {}
  }
}
