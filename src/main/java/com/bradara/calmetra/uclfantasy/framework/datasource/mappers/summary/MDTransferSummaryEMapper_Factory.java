/*
 * Supplies MDTransferSummaryEMapper objects in the same way as the other dependency-free mapper
 * factories. One factory instance is shared through InstanceHolder, and each get() returns a new
 * mapper.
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
public final class MDTransferSummaryEMapper_Factory implements Factory<MDTransferSummaryEMapper> {
  @Override
  public MDTransferSummaryEMapper get() {
    return newInstance();
  }

  public static MDTransferSummaryEMapper_Factory create() {
    // No provider is stored, so one factory object can serve every caller; only the mappers it
    // hands out differ.
    return InstanceHolder.INSTANCE;
  }

  public static MDTransferSummaryEMapper newInstance() {
    return new MDTransferSummaryEMapper();
  }

  public static final class InstanceHolder {
    static final MDTransferSummaryEMapper_Factory INSTANCE = new MDTransferSummaryEMapper_Factory();

    private InstanceHolder() {
    }
  }
}
