/*
 * Supplies PlayerIdEntityMapper objects through the Factory interface. create() hands out one
 * shared factory, and each get() calls newInstance(), which builds a new mapper with no
 * dependencies.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerIdEntityMapper_Factory implements Factory<PlayerIdEntityMapper> {
  @Override
  public PlayerIdEntityMapper get() {
    return newInstance();
  }

  public static PlayerIdEntityMapper_Factory create() {
    // The holder's field is set when InstanceHolder is first loaded. The first create() call
    // triggers that load, and every later call returns the same factory.
    return InstanceHolder.INSTANCE;
  }

  public static PlayerIdEntityMapper newInstance() {
    return new PlayerIdEntityMapper();
  }

  public static final class InstanceHolder {
    static final PlayerIdEntityMapper_Factory INSTANCE = new PlayerIdEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
