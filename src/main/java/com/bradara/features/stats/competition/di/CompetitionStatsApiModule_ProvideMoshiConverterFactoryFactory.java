/*
 * Dagger Factory for the Retrofit MoshiConverterFactory, which turns Moshi JSON into competition
 * statistics objects; other bindings obtain it through get().
 */
package com.bradara.features.stats.competition.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.converter.moshi.MoshiConverterFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompetitionStatsApiModule_ProvideMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {
  @Override
  public MoshiConverterFactory get() {
    // Each call ends in a NullPointerException because null is thrown, so no converter is
    // returned.
    throw null;
  }
}
