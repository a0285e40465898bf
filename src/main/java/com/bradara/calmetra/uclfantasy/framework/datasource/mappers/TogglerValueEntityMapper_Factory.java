/*
 * Creates TogglerValueEntityMapper objects, which need no inputs, and shares one factory object
 * through create().
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TogglerValueEntityMapper_Factory implements Factory<TogglerValueEntityMapper> {
  @Override
  public TogglerValueEntityMapper get() {
    // Returns a new mapper each time, so callers who want one shared mapper must keep hold of it
    // themselves.
    return new TogglerValueEntityMapper();
  }

  public static TogglerValueEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TogglerValueEntityMapper newInstance() {
    return new TogglerValueEntityMapper();
  }

  public static final class InstanceHolder {
    /**
     * Built once, on the first access to InstanceHolder.
     */
    static final TogglerValueEntityMapper_Factory INSTANCE = new TogglerValueEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
