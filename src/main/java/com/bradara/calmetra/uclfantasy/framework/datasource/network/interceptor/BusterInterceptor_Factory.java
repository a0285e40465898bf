/*
 * Creates BusterInterceptor objects for Dagger from four providers: two use cases, a
 * DataSerializer and a Store. create stores the providers, and get resolves all four on every call
 * and passes them to newInstance. newInstance calls the BusterInterceptor constructor directly, so
 * each get yields a new interceptor. Whether the use cases, serializer or store are shared between
 * interceptors depends entirely on how those providers are bound.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network.interceptor;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.interactor.buster.BustEndpointUseCase;
import com.bradara.calmetra.uclfantasy.business.interactor.buster.GetOrUpdateGetBusterStringUseCase;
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
public final class BusterInterceptor_Factory implements Factory<BusterInterceptor> {
  // The use cases stay behind providers so they are built only when an interceptor is requested,
  // not when the factory is created.
  private final Provider<BustEndpointUseCase> bustEndpointUseCaseProvider;

  private final Provider<GetOrUpdateGetBusterStringUseCase> getOrUpdateGetBusterStringUseCaseProvider;

  private final Provider<DataSerializer> dataSerializerProvider;

  private final Provider<Store> storeProvider;

  // The four parameters are kept in the same order as the interceptor's constructor, and get and
  // newInstance rely on that order.
  private BusterInterceptor_Factory(Provider<BustEndpointUseCase> bustEndpointUseCaseProvider,
      Provider<GetOrUpdateGetBusterStringUseCase> getOrUpdateGetBusterStringUseCaseProvider,
      Provider<DataSerializer> dataSerializerProvider, Provider<Store> storeProvider) {
    this.bustEndpointUseCaseProvider = bustEndpointUseCaseProvider;
    this.getOrUpdateGetBusterStringUseCaseProvider = getOrUpdateGetBusterStringUseCaseProvider;
    this.dataSerializerProvider = dataSerializerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public BusterInterceptor get() {
    // All four providers are asked for a value on every call, even if an earlier interceptor
    // already received the same dependencies.
    return newInstance(bustEndpointUseCaseProvider.get(), getOrUpdateGetBusterStringUseCaseProvider.get(), dataSerializerProvider.get(), storeProvider.get());
  }

  public static BusterInterceptor_Factory create(
      Provider<BustEndpointUseCase> bustEndpointUseCaseProvider,
      Provider<GetOrUpdateGetBusterStringUseCase> getOrUpdateGetBusterStringUseCaseProvider,
      Provider<DataSerializer> dataSerializerProvider, Provider<Store> storeProvider) {
    return new BusterInterceptor_Factory(bustEndpointUseCaseProvider, getOrUpdateGetBusterStringUseCaseProvider, dataSerializerProvider, storeProvider);
  }

  // Lets callers that already hold the four collaborators build an interceptor without going
  // through providers.
  public static BusterInterceptor newInstance(BustEndpointUseCase bustEndpointUseCase,
      GetOrUpdateGetBusterStringUseCase getOrUpdateGetBusterStringUseCase,
      DataSerializer dataSerializer, Store store) {
    return new BusterInterceptor(bustEndpointUseCase, getOrUpdateGetBusterStringUseCase, dataSerializer, store);
  }
}
