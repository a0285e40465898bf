/*
 * Implements Dagger's Factory for OkHttp's OkHttpClient under qualifier and scope metadata
 * annotations; with no fields, get takes no injected input.
 */
package com.bradara.feature.match.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchApiModule_ProvideOkhttpCLientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    throw null;
  }
}
