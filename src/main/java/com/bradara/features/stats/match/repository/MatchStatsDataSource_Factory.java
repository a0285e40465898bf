/*
 * Dagger Factory for MatchStatsDataSource; whatever depends on it requests an instance through
 * get().
 */
package com.bradara.features.stats.match.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchStatsDataSource_Factory implements Factory<MatchStatsDataSource> {
  @Override
  public MatchStatsDataSource get() {
    // Throwing null raises a NullPointerException, so no data source is ever returned.
    throw null;
  }
}
