/*
 * Dagger Factory for the OkHttpClient of the match statistics feature; the graph obtains it by
 * calling get().
 */
package com.bradara.features.stats.match.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchStatsApiModule_ProvideOkhttpCLientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // Throwing null raises a NullPointerException on each call, so no client comes back.
    throw null;
  }
}
