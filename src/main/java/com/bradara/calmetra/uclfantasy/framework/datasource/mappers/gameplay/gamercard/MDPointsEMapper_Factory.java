/*
 * Supplies MDPointsEMapper objects for GamerCardEntityMapper_Factory. create() returns a single
 * shared factory, and every get() returns a new mapper.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay.gamercard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MDPointsEMapper_Factory implements Factory<MDPointsEMapper> {
  @Override
  public MDPointsEMapper get() {
    return newInstance();
  }

  public static MDPointsEMapper_Factory create() {
    // No new factory is allocated here; all callers share the holder's instance.
    return InstanceHolder.INSTANCE;
  }

  public static MDPointsEMapper newInstance() {
    return new MDPointsEMapper();
  }

  public static final class InstanceHolder {
    static final MDPointsEMapper_Factory INSTANCE = new MDPointsEMapper_Factory();

    private InstanceHolder() {}
  }
}
