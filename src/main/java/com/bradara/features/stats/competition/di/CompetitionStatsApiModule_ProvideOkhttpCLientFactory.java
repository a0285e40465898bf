/*
 * Dagger Factory for the OkHttpClient that sends HTTP calls for competition statistics; the graph
 * reads it through get().
 */
package com.bradara.features.stats.competition.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompetitionStatsApiModule_ProvideOkhttpCLientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // Throwing null raises a NullPointerException on every call, so no client is returned.
    throw null;
  }
}
