/*
 * Dagger provider typed for Retrofit's MoshiConverterFactory, the converter through which Retrofit
 * turns request and response bodies to and from objects using Moshi.
 */
package com.bradara.feature.core.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.converter.moshi.MoshiConverterFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {
  @Override
  public MoshiConverterFactory get() {
    throw null;
  }
}
