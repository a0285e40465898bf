/*
 * Dagger-generated Factory for StatisticsHubService; its scope and qualifier metadata annotations
 * are empty, so the binding names neither a scope nor a qualifier.
 */
package com.bradara.android.core.rest.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatisticsHubService_Factory implements Factory<StatisticsHubService> {
  @Override
  public final StatisticsHubService get() {
    throw null;
  }
}
