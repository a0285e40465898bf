/*
 * Supplies AndroidEntityMapper objects to Dagger: create() returns one shared factory, and every
 * get() builds a new mapper through newInstance(), since the mapper takes no dependencies.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.config;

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
    return InstanceHolder.INSTANCE;
  }

  public static AndroidEntityMapper newInstance() {
    return new AndroidEntityMapper();
  }

  /**
   * The JVM creates INSTANCE only when this holder class is first used, which happens in create(),
   * and class initialisation runs that creation once.
   */
  public static final class InstanceHolder {
    static final AndroidEntityMapper_Factory INSTANCE = new AndroidEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
