/*
 * Implements Dagger's Factory whose type argument is Retrofit.Builder, an unbuilt builder rather
 * than a Retrofit instance; the class declares no fields.
 */
package com.bradara.feature.match.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchApiModule_ProvideRetrofitFactory implements Factory<Retrofit.Builder> {
  @Override
  public Retrofit.Builder get() {
    throw null;
  }
}
