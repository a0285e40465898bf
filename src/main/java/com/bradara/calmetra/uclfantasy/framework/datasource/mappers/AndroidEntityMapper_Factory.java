/*
 * Supplies AndroidEntityMapper objects for Dagger without any dependencies, and create hands back
 * one shared factory while each get builds a new mapper.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidEntityMapper_Factory implements Factory<AndroidEntityMapper> {
  @Override
  public AndroidEntityMapper get() {
    return newInstance();
  }

  public static AndroidEntityMapper_Factory create() {
    // Every call returns the same factory object, since it is stateless.
    return InstanceHolder.INSTANCE;
  }

  public static AndroidEntityMapper newInstance() {
    return new AndroidEntityMapper();
  }

  /**
   * The shared factory is built only when this holder class is first loaded, which the JVM does
   * once.
   */
  public static final class InstanceHolder {
    static final AndroidEntityMapper_Factory INSTANCE = new AndroidEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
