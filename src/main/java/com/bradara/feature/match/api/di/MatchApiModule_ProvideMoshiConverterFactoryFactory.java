/*
 * Implements Dagger's Factory for Retrofit's MoshiConverterFactory, the converter that maps bodies
 * through Moshi; it declares no fields, so get takes no injected input.
 */
package com.bradara.feature.match.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.converter.moshi.MoshiConverterFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchApiModule_ProvideMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {
  @Override
  public MoshiConverterFactory get() {
    throw null;
  }
}
