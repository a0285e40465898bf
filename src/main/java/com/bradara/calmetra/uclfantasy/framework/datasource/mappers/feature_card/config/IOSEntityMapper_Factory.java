/*
 * Exposes IOSEntityMapper to Dagger through a single shared factory: create() returns it, and
 * get() returns a new mapper on every call.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IOSEntityMapper_Factory implements Factory<IOSEntityMapper> {
  @Override
  public IOSEntityMapper get() {
    return newInstance();
  }

  public static IOSEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so the mapper can be built without any factory instance.
   */
  public static IOSEntityMapper newInstance() {
    return new IOSEntityMapper();
  }

  public static final class InstanceHolder {
    static final IOSEntityMapper_Factory INSTANCE = new IOSEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
