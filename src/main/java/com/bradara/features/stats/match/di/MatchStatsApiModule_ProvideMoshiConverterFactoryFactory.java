/*
 * Dagger Factory for the Retrofit MoshiConverterFactory in the match statistics feature;
 * dependents receive it through get().
 */
package com.bradara.features.stats.match.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.converter.moshi.MoshiConverterFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchStatsApiModule_ProvideMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {
  @Override
  public MoshiConverterFactory get() {
    // Every call raises a NullPointerException because null is thrown, so no converter is
    // returned.
    throw null;
  }
}
