/*
 * Dagger Factory declared for an OkHttpClient; get() executes throw null, which raises a
 * NullPointerException on every call instead of returning a client.
 */
package com.bradara.features.eidos.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EidosAPIModule_ProvideOkhttpCLientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    throw null;
  }
}
