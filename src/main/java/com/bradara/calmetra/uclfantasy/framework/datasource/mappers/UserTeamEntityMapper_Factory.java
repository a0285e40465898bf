/*
 * Hands out UserTeamEntityMapper objects, which need no arguments, through a single shared factory
 * object.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserTeamEntityMapper_Factory implements Factory<UserTeamEntityMapper> {
  @Override
  public UserTeamEntityMapper get() {
    return new UserTeamEntityMapper();
  }

  public static UserTeamEntityMapper_Factory create() {
    // Returns the same factory on every call. It has no fields, so every caller sees identical
    // behavior.
    return InstanceHolder.INSTANCE;
  }

  public static UserTeamEntityMapper newInstance() {
    return new UserTeamEntityMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created once, lazily, when InstanceHolder is first accessed.
     */
    static final UserTeamEntityMapper_Factory INSTANCE = new UserTeamEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
