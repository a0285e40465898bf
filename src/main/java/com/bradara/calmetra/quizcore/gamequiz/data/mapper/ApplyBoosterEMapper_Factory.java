/*
 * Supplies ApplyBoosterEMapper objects through Dagger. One stateless factory is shared, and every
 * get() builds a new mapper instead of reusing one.
 */
package com.bradara.calmetra.quizcore.gamequiz.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplyBoosterEMapper_Factory implements Factory<ApplyBoosterEMapper> {
  @Override
  public ApplyBoosterEMapper get() {
    return newInstance();
  }

  public static ApplyBoosterEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplyBoosterEMapper newInstance() {
    return new ApplyBoosterEMapper();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, which the JVM does once and thread-safely,
     * so create() always returns this same factory.
     */
    static final ApplyBoosterEMapper_Factory INSTANCE = new ApplyBoosterEMapper_Factory();

    private InstanceHolder() {}
  }
}
