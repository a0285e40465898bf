/*
 * Supplies FCStore objects to Dagger through a factory that takes no arguments. create always
 * returns one shared factory, and each get call builds a new FCStore through newInstance.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FCStore_Factory implements Factory<FCStore> {
  @Override
  public FCStore get() {
    return newInstance();
  }

  public static FCStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FCStore newInstance() {
    return new FCStore();
  }

  /**
   * The holder is initialized on the first create call, so every later create returns that same
   * single factory.
   */
  public static final class InstanceHolder {
    static final FCStore_Factory INSTANCE = new FCStore_Factory();

    private InstanceHolder() {
    }
  }
}
