/*
 * Supplies the CurlLoggingInterceptor that NetworkModule builds. This factory is stateless, so
 * create() always returns the one shared instance from InstanceHolder. Every get() calls
 * NetworkModule.INSTANCE.providesCurlInterceptor afresh, so whether interceptors are reused
 * depends on that module method.
 */
package com.bradara.calmetra.uclfantasy.framework.di;

import com.bradara.calmetra.uclfantasy.framework.datasource.network.interceptor.curl.CurlLoggingInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesCurlInterceptorFactory implements Factory<CurlLoggingInterceptor> {
  @Override
  public CurlLoggingInterceptor get() {
    return providesCurlInterceptor();
  }

  public static NetworkModule_ProvidesCurlInterceptorFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Static form that lets callers obtain the interceptor without holding a Factory object.
   */
  public static CurlLoggingInterceptor providesCurlInterceptor() {
    CurlLoggingInterceptor interceptor = NetworkModule.INSTANCE.providesCurlInterceptor();
    Preconditions.c(interceptor);
    return interceptor;
  }

  public static final class InstanceHolder {
    private static final NetworkModule_ProvidesCurlInterceptorFactory INSTANCE = new NetworkModule_ProvidesCurlInterceptorFactory();

    public static NetworkModule_ProvidesCurlInterceptorFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
