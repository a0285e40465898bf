/*
 * Produces CalmeTraNotificationServicesImpl objects, which take no dependencies. The factory
 * therefore holds no state, create returns one shared factory from InstanceHolder, and get builds
 * a new instance on every call.
 */
package com.bradara.calmetra.quizcore.core.business.ghcore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalmeTraNotificationServicesImpl_Factory implements Factory<CalmeTraNotificationServicesImpl> {
  @Override
  public CalmeTraNotificationServicesImpl get() {
    return newInstance();
  }

  public static CalmeTraNotificationServicesImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalmeTraNotificationServicesImpl newInstance() {
    return new CalmeTraNotificationServicesImpl();
  }

  /**
   * The shared factory is built only when create first reads INSTANCE, and JVM class
   * initialization runs this once.
   */
  public static final class InstanceHolder {
    static final CalmeTraNotificationServicesImpl_Factory INSTANCE = new CalmeTraNotificationServicesImpl_Factory();

    private InstanceHolder() {}
  }
}
