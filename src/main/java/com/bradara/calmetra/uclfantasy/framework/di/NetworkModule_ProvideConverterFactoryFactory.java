/*
 * Supplies the GsonConverterFactory that NetworkModule builds. The factory has no fields, so every
 * create() call gets the single shared instance from InstanceHolder, and each get() asks
 * NetworkModule.INSTANCE for the converter again.
 */
package com.bradara.calmetra.uclfantasy.framework.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.converter.gson.GsonConverterFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideConverterFactoryFactory implements Factory<GsonConverterFactory> {
  @Override
  public GsonConverterFactory get() {
    return provideConverterFactory();
  }

  public static NetworkModule_ProvideConverterFactoryFactory create() {
    return InstanceHolder.getInstance();
  }

  public static GsonConverterFactory provideConverterFactory() {
    GsonConverterFactory factory = NetworkModule.INSTANCE.provideConverterFactory();
    Preconditions.c(factory);
    return factory;
  }

  /**
   * Lazy holder: the JVM initializes INSTANCE only when InstanceHolder is first touched, which is
   * the first create() call. Class initialization runs exactly once, so no locking is needed.
   */
  public static final class InstanceHolder {
    private static final NetworkModule_ProvideConverterFactoryFactory INSTANCE = new NetworkModule_ProvideConverterFactoryFactory();

    public static NetworkModule_ProvideConverterFactoryFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
