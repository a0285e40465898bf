/*
 * Builds DataStoreImpl objects for Dagger from a Context provider and a DataSerializer provider
 * held by the factory. create is the only way to obtain a factory, because the constructor is
 * private.
 */
package com.bradara.calmetra.quizcore.core.preference;

import android.content.Context;

import com.bradara.calmetra.quizcore.core.business.utils.DataSerializer;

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
public final class DataStoreImpl_Factory implements Factory<DataStoreImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<DataSerializer> dataSerializerProvider;

  private DataStoreImpl_Factory(Provider<Context> appContextProvider,
      Provider<DataSerializer> dataSerializerProvider) {
    this.appContextProvider = appContextProvider;
    this.dataSerializerProvider = dataSerializerProvider;
  }

  @Override
  public DataStoreImpl get() {
    // Both providers are asked afresh on every get, so whether the context and serializer are
    // shared depends on how those providers are scoped. Nothing is cached here.
    return newInstance(appContextProvider.get(), dataSerializerProvider.get());
  }

  public static DataStoreImpl_Factory create(Provider<Context> appContextProvider,
      Provider<DataSerializer> dataSerializerProvider) {
    return new DataStoreImpl_Factory(appContextProvider, dataSerializerProvider);
  }

  public static DataStoreImpl newInstance(Context appContext, DataSerializer dataSerializer) {
    return new DataStoreImpl(appContext, dataSerializer);
  }
}
