/*
 * Dagger Factory for an OkHttpClient, with a static helper that builds a client directly from a
 * caller-supplied OkHttpClient.Builder. get() does not call that helper and reads no dependencies.
 */
package com.bradara.feature.bracket.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BracketApiModule_ProvideOkhttpCLientFactory implements Factory<OkHttpClient> {
  public static OkHttpClient createClient(OkHttpClient.Builder builder) {
    return new OkHttpClient(builder);
  }

  @Override
  public OkHttpClient get() {
    throw new NullPointerException();
  }
}
