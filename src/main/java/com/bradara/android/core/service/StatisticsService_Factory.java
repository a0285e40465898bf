/*
 * Dagger-generated Factory for StatisticsService; its scope and qualifier metadata annotations are
 * empty, so the binding names neither a scope nor a qualifier.
 */
package com.bradara.android.core.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatisticsService_Factory implements Factory<StatisticsService> {
  @Override
  public final StatisticsService get() {
    throw null;
  }
}
