/*
 * Dagger Factory for a Retrofit MoshiConverterFactory, the converter Retrofit uses to map bodies
 * to objects through Moshi. It holds no providers, and get() is its only member.
 */
package com.bradara.feature.bracket.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.converter.moshi.MoshiConverterFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BracketApiModule_ProvideMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {
  @Override
  public MoshiConverterFactory get() {
    throw new NullPointerException();
  }
}
