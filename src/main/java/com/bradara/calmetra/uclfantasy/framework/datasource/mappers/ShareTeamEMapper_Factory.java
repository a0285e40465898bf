/*
 * Supplies ShareTeamEMapper objects, which take no arguments, through a factory object shared by
 * all callers of create().
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareTeamEMapper_Factory implements Factory<ShareTeamEMapper> {
  @Override
  public ShareTeamEMapper get() {
    // Each call builds a new mapper, and nothing is cached.
    return new ShareTeamEMapper();
  }

  public static ShareTeamEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShareTeamEMapper newInstance() {
    return new ShareTeamEMapper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this lazily, only once, on the first use of InstanceHolder.
     */
    static final ShareTeamEMapper_Factory INSTANCE = new ShareTeamEMapper_Factory();

    private InstanceHolder() {}
  }
}
