/*
 * Produces StandingColumnsEMapper objects without dependencies and hands out one shared factory
 * object.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StandingColumnsEMapper_Factory implements Factory<StandingColumnsEMapper> {
  @Override
  public StandingColumnsEMapper get() {
    return new StandingColumnsEMapper();
  }

  public static StandingColumnsEMapper_Factory create() {
    // Reads the holder field, which triggers the holder's class initialization on the first call.
    return InstanceHolder.INSTANCE;
  }

  public static StandingColumnsEMapper newInstance() {
    // Builds the mapper directly, for callers outside the provider graph, with the same result as
    // get().
    return new StandingColumnsEMapper();
  }

  public static final class InstanceHolder {
    static final StandingColumnsEMapper_Factory INSTANCE = new StandingColumnsEMapper_Factory();

    private InstanceHolder() {}
  }
}
