/*
 * Supplies CalmeTraNotificationServicesImpl objects from a factory that needs no dependencies;
 * create always hands out the one shared factory held in InstanceHolder, while get and newInstance
 * build a fresh object on every call.
 */
package com.bradara.calmetra.uclfantasy.business.ghcore;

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

  public static final class InstanceHolder {
    /**
     * Initialized once, on first access to InstanceHolder, when the JVM initializes that class.
     */
    static final CalmeTraNotificationServicesImpl_Factory INSTANCE = new CalmeTraNotificationServicesImpl_Factory();

    private InstanceHolder() {
    }
  }
}
