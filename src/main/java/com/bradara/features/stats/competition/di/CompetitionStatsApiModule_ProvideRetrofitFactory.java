/*
 * Dagger Factory for a Retrofit.Builder, which is a builder rather than a built Retrofit; the
 * graph requests it through get().
 */
package com.bradara.features.stats.competition.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompetitionStatsApiModule_ProvideRetrofitFactory implements Factory<Retrofit.Builder> {
  @Override
  public Retrofit.Builder get() {
    // Throwing null raises a NullPointerException, so get() never returns a builder.
    throw null;
  }
}
