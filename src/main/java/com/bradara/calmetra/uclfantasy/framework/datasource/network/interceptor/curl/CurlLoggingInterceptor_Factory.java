/*
 * Creates CurlLoggingInterceptor objects for Dagger from a provider of the String tag. Each get
 * call reads the tag again and constructs a new interceptor with it.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network.interceptor.curl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CurlLoggingInterceptor_Factory implements Factory<CurlLoggingInterceptor> {
  // A plain String provider, so the tag is whatever the graph binds for String at this injection
  // point.
  private final Provider<String> tagProvider;

  private CurlLoggingInterceptor_Factory(Provider<String> tagProvider) {
    this.tagProvider = tagProvider;
  }

  @Override
  public CurlLoggingInterceptor get() {
    // Re-reading the tag on each call means a binding that changes the tag affects only
    // interceptors created afterwards.
    return newInstance(tagProvider.get());
  }

  public static CurlLoggingInterceptor_Factory create(Provider<String> tagProvider) {
    return new CurlLoggingInterceptor_Factory(tagProvider);
  }

  public static CurlLoggingInterceptor newInstance(String tag) {
    return new CurlLoggingInterceptor(tag);
  }
}
