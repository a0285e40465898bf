/*
 * Supplies TeamNameValidateEntityMapper objects, which need no dependencies. create() returns one
 * lazily built shared factory, and get() returns a new mapper from newInstance() on every call.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TeamNameValidateEntityMapper_Factory implements Factory<TeamNameValidateEntityMapper> {
  @Override
  public TeamNameValidateEntityMapper get() {
    return newInstance();
  }

  public static TeamNameValidateEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeamNameValidateEntityMapper newInstance() {
    return new TeamNameValidateEntityMapper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initialises this field once, on first use of InstanceHolder, so concurrent first
     * create() calls still get a single factory.
     */
    static final TeamNameValidateEntityMapper_Factory INSTANCE = new TeamNameValidateEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
