/*
 * Creates ResponseInterceptor objects for Dagger from a PreferenceManager provider and a
 * DataSerializer provider. create stores both, and get resolves them on each call and passes them
 * to newInstance. newInstance calls the constructor directly, so every get returns a new
 * interceptor.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network.interceptor;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.utils.DataSerializer;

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
public final class ResponseInterceptor_Factory implements Factory<ResponseInterceptor> {
  // The field name says dataStoreManager but the type is PreferenceManager, the same pairing used
  // by the request interceptor factory.
  private final Provider<PreferenceManager> dataStoreManagerProvider;

  private final Provider<DataSerializer> dataSerializerProvider;

  private ResponseInterceptor_Factory(Provider<PreferenceManager> dataStoreManagerProvider,
      Provider<DataSerializer> dataSerializerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.dataSerializerProvider = dataSerializerProvider;
  }

  @Override
  public ResponseInterceptor get() {
    // The preference manager is resolved before the serializer, matching the constructor's
    // parameter order.
    return newInstance(dataStoreManagerProvider.get(), dataSerializerProvider.get());
  }

  public static ResponseInterceptor_Factory create(
      Provider<PreferenceManager> dataStoreManagerProvider,
      Provider<DataSerializer> dataSerializerProvider) {
    return new ResponseInterceptor_Factory(dataStoreManagerProvider, dataSerializerProvider);
  }

  // Builds an interceptor from already resolved objects, with no provider involved.
  public static ResponseInterceptor newInstance(PreferenceManager dataStoreManager,
      DataSerializer dataSerializer) {
    return new ResponseInterceptor(dataStoreManager, dataSerializer);
  }
}
