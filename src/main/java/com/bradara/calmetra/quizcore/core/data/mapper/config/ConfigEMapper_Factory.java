/*
 * Dagger factory for ConfigEMapper, which takes no dependencies, so create returns one shared
 * factory while get still builds a new mapper on each call.
 */
package com.bradara.calmetra.quizcore.core.data.mapper.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigEMapper_Factory implements Factory<ConfigEMapper> {
  @Override
  public ConfigEMapper get() {
    return newInstance();
  }

  public static ConfigEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigEMapper newInstance() {
    return new ConfigEMapper();
  }

  /**
   * The holder delays creating the shared factory until INSTANCE is first read, and JVM class
   * initialization makes that creation happen once even across threads.
   */
  public static final class InstanceHolder {
    static final ConfigEMapper_Factory INSTANCE = new ConfigEMapper_Factory();

    private InstanceHolder() {}
  }
}
