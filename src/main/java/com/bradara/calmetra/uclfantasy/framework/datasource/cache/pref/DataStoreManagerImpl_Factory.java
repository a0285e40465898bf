/*
 * Supplies DataStoreManagerImpl objects for Dagger from an Android Context provider and a
 * DataSerializer provider. create wraps both providers. get pulls one of each per call and passes
 * them to newInstance, which calls the constructor. The factory itself holds no Context, only the
 * provider for it.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref;

import android.content.Context;

import com.bradara.calmetra.uclfantasy.business.utils.DataSerializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataStoreManagerImpl_Factory implements Factory<DataStoreManagerImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<DataSerializer> dataSerializerProvider;

  private DataStoreManagerImpl_Factory(Provider<Context> appContextProvider,
      Provider<DataSerializer> dataSerializerProvider) {
    this.appContextProvider = appContextProvider;
    this.dataSerializerProvider = dataSerializerProvider;
  }

  @Override
  public DataStoreManagerImpl get() {
    // The context is fetched before the serializer on each call, and no result is kept between
    // calls.
    return newInstance(appContextProvider.get(), dataSerializerProvider.get());
  }

  public static DataStoreManagerImpl_Factory create(Provider<Context> appContextProvider,
      Provider<DataSerializer> dataSerializerProvider) {
    return new DataStoreManagerImpl_Factory(appContextProvider, dataSerializerProvider);
  }

  /**
   * Builds the manager directly from a Context and serializer the caller already has.
   */
  public static DataStoreManagerImpl newInstance(Context appContext,
      DataSerializer dataSerializer) {
    return new DataStoreManagerImpl(appContext, dataSerializer);
  }
}
