/*
 * Creates RequestInterceptor objects for Dagger from a single PreferenceManager provider. create
 * wraps the provider, and each get call resolves it and builds a new interceptor through
 * newInstance.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network.interceptor;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;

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
public final class RequestInterceptor_Factory implements Factory<RequestInterceptor> {
  // Typed as PreferenceManager even though the name says dataStoreManager; the value is passed
  // unchanged to the interceptor constructor.
  private final Provider<PreferenceManager> dataStoreManagerProvider;

  private RequestInterceptor_Factory(Provider<PreferenceManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public RequestInterceptor get() {
    // The provider is resolved again on each call, so a new interceptor receives whatever
    // PreferenceManager the binding supplies at that moment.
    return newInstance(dataStoreManagerProvider.get());
  }

  public static RequestInterceptor_Factory create(
      Provider<PreferenceManager> dataStoreManagerProvider) {
    return new RequestInterceptor_Factory(dataStoreManagerProvider);
  }

  public static RequestInterceptor newInstance(PreferenceManager dataStoreManager) {
    return new RequestInterceptor(dataStoreManager);
  }
}
