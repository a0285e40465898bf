/*
 * Supplies MDPointSummaryEMapper instances that need no dependencies. create() returns the single
 * factory kept in InstanceHolder, and get() delegates to newInstance(), which builds a new mapper
 * on each call.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MDPointSummaryEMapper_Factory implements Factory<MDPointSummaryEMapper> {
  @Override
  public MDPointSummaryEMapper get() {
    return newInstance();
  }

  public static MDPointSummaryEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MDPointSummaryEMapper newInstance() {
    return new MDPointSummaryEMapper();
  }

  public static final class InstanceHolder {
    /**
     * Java class initialization creates this once, the first time InstanceHolder is touched, which
     * happens when create() is first called.
     */
    static final MDPointSummaryEMapper_Factory INSTANCE = new MDPointSummaryEMapper_Factory();

    private InstanceHolder() {
    }
  }
}
