/*
 * Lets Dagger obtain LeaderboardItemEMapper objects: create hands out one shared factory, and each
 * get call goes through newInstance to build a fresh mapper.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.leaderboard;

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
public final class LeaderboardItemEMapper_Factory implements Factory<LeaderboardItemEMapper> {
  @Override
  public LeaderboardItemEMapper get() {
    return newInstance();
  }

  public static LeaderboardItemEMapper_Factory create() {
    // The holder class is loaded by the JVM only on first access, so the single factory is built
    // once, lazily and without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static LeaderboardItemEMapper newInstance() {
    return new LeaderboardItemEMapper();
  }

  public static final class InstanceHolder {
    static final LeaderboardItemEMapper_Factory INSTANCE = new LeaderboardItemEMapper_Factory();

    private InstanceHolder() {}
  }
}
