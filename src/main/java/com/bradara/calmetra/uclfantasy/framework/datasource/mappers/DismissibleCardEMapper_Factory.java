/*
 * Supplies DismissibleCardEMapper objects for Dagger without dependencies. create returns a single
 * shared factory from InstanceHolder, and each get call builds a new mapper through newInstance.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DismissibleCardEMapper_Factory implements Factory<DismissibleCardEMapper> {
  @Override
  public DismissibleCardEMapper get() {
    return newInstance();
  }

  public static DismissibleCardEMapper_Factory create() {
    // The same stateless factory object is returned on every call.
    return InstanceHolder.INSTANCE;
  }

  public static DismissibleCardEMapper newInstance() {
    return new DismissibleCardEMapper();
  }

  /**
   * INSTANCE is created once, when the JVM first loads this holder class.
   */
  public static final class InstanceHolder {
    static final DismissibleCardEMapper_Factory INSTANCE = new DismissibleCardEMapper_Factory();

    private InstanceHolder() {}
  }
}
