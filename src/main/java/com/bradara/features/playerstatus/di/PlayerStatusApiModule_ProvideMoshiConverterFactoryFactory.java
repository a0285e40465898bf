/*
 * Dagger Factory declared for Retrofit's MoshiConverterFactory; its get() executes throw null, so
 * each call raises a NullPointerException and no converter factory is returned.
 */
package com.bradara.features.playerstatus.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.converter.moshi.MoshiConverterFactory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlayerStatusApiModule_ProvideMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {
  @Override
  public MoshiConverterFactory get() {
    throw null;
  }
}
