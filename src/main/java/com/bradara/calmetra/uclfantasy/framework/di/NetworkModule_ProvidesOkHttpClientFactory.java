/*
 * Assembles the OkHttpClient for the graph from five interceptors. The logging, curl, request,
 * response and buster interceptor providers are stored at construction, and get() resolves all
 * five and hands them to NetworkModule.INSTANCE.providesOkHttpClient, which does the actual client
 * building. The order in which the interceptors run inside the client is decided by that module
 * method, not by this factory. Nothing is cached here, so every get() yields whatever the module
 * returns for a freshly resolved set of interceptors.
 */
package com.bradara.calmetra.uclfantasy.framework.di;

import com.bradara.calmetra.uclfantasy.framework.datasource.network.interceptor.BusterInterceptor;
import com.bradara.calmetra.uclfantasy.framework.datasource.network.interceptor.RequestInterceptor;
import com.bradara.calmetra.uclfantasy.framework.datasource.network.interceptor.ResponseInterceptor;
import com.bradara.calmetra.uclfantasy.framework.datasource.network.interceptor.curl.CurlLoggingInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Each of the five providers backs the providesOkHttpClient parameter of the same type.
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<CurlLoggingInterceptor> curlLoggingInterceptorProvider;

  private final Provider<RequestInterceptor> requestInterceptorProvider;

  private final Provider<ResponseInterceptor> responseInterceptorProvider;

  private final Provider<BusterInterceptor> busterInterceptorProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<CurlLoggingInterceptor> curlLoggingInterceptorProvider,
      Provider<RequestInterceptor> requestInterceptorProvider,
      Provider<ResponseInterceptor> responseInterceptorProvider,
      Provider<BusterInterceptor> busterInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.curlLoggingInterceptorProvider = curlLoggingInterceptorProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.responseInterceptorProvider = responseInterceptorProvider;
    this.busterInterceptorProvider = busterInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All five providers are resolved before NetworkModule is called, so a failure while building
    // any interceptor surfaces here, before the client is built.
    return providesOkHttpClient(httpLoggingInterceptorProvider.get(), curlLoggingInterceptorProvider.get(), requestInterceptorProvider.get(), responseInterceptorProvider.get(), busterInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<CurlLoggingInterceptor> curlLoggingInterceptorProvider,
      Provider<RequestInterceptor> requestInterceptorProvider,
      Provider<ResponseInterceptor> responseInterceptorProvider,
      Provider<BusterInterceptor> busterInterceptorProvider) {
    // Unlike the field-less factories in this package, which share one instance, this returns a
    // new factory on every call.
    return new NetworkModule_ProvidesOkHttpClientFactory(httpLoggingInterceptorProvider, curlLoggingInterceptorProvider, requestInterceptorProvider, responseInterceptorProvider, busterInterceptorProvider);
  }

  /**
   * Static path for callers that already hold the five interceptors; it goes straight to
   * NetworkModule without touching any provider.
   */
  public static OkHttpClient providesOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor,
      CurlLoggingInterceptor curlLoggingInterceptor, RequestInterceptor requestInterceptor,
      ResponseInterceptor responseInterceptor, BusterInterceptor busterInterceptor) {
    OkHttpClient client = NetworkModule.INSTANCE.providesOkHttpClient(httpLoggingInterceptor, curlLoggingInterceptor, requestInterceptor, responseInterceptor, busterInterceptor);
    Preconditions.c(client);
    return client;
  }
}
