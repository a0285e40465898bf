/*
 * Supplies the OkHttp HttpLoggingInterceptor configured by NetworkModule. With no fields, one
 * shared factory instance from InstanceHolder is returned by every create(). Each get() delegates
 * to the static providesHttpLoggingInterceptor, which asks NetworkModule.INSTANCE for a value each
 * time.
 */
package com.bradara.calmetra.uclfantasy.framework.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return providesHttpLoggingInterceptor();
  }

  public static NetworkModule_ProvidesHttpLoggingInterceptorFactory create() {
    return InstanceHolder.getInstance();
  }

  public static HttpLoggingInterceptor providesHttpLoggingInterceptor() {
    HttpLoggingInterceptor interceptor = NetworkModule.INSTANCE.providesHttpLoggingInterceptor();
    Preconditions.c(interceptor);
    return interceptor;
  }

  public static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder, which happens on the first create() call.
     */
    private static final NetworkModule_ProvidesHttpLoggingInterceptorFactory INSTANCE = new NetworkModule_ProvidesHttpLoggingInterceptorFactory();

    public static NetworkModule_ProvidesHttpLoggingInterceptorFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
