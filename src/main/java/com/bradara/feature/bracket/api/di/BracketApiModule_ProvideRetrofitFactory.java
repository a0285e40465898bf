/*
 * Dagger Factory whose binding type is Retrofit.Builder rather than a built Retrofit, so users of
 * the binding still call build(); it holds no providers.
 */
package com.bradara.feature.bracket.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BracketApiModule_ProvideRetrofitFactory implements Factory<Retrofit.Builder> {
  @Override
  public Retrofit.Builder get() {
    throw new NullPointerException();
  }
}
