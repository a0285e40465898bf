/*
 * Dagger Factory declared for a Retrofit.Builder; get() executes throw null, so each call raises a
 * NullPointerException instead of returning a builder.
 */
package com.bradara.features.playerstatus.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlayerStatusApiModule_ProvideRetrofitFactory implements Factory<Retrofit.Builder> {
  @Override
  public Retrofit.Builder get() {
    throw null;
  }
}
