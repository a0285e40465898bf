/*
 * Assembles AuthDataSourceImpl from five dependencies: an AuthService, a coroutine dispatcher, two
 * auth mappers and an EndpointManager. create() captures a Provider for each one in a new factory.
 * get() resolves all five in the constructor's parameter order and passes them to newInstance(),
 * which calls the constructor. newInstance() is public and static, so code that already holds the
 * dependencies can build the data source without any providers.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network;

import com.bradara.calmetra.uclfantasy.business.EndpointManager;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.auth.AuthEntityMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.auth.AuthRequestEntityMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.AuthService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthDataSourceImpl_Factory implements Factory<AuthDataSourceImpl> {
  private final Provider<AuthService> authServiceProvider;

  // The binding that Dagger wires in decides which dispatcher this yields; the factory only
  // forwards it as the ioDispatcher argument.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<AuthEntityMapper> authEntityMapperProvider;

  private final Provider<AuthRequestEntityMapper> authRequestEntityMapperProvider;

  private final Provider<EndpointManager> endpointManagerProvider;

  private AuthDataSourceImpl_Factory(Provider<AuthService> authServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AuthEntityMapper> authEntityMapperProvider,
      Provider<AuthRequestEntityMapper> authRequestEntityMapperProvider,
      Provider<EndpointManager> endpointManagerProvider) {
    this.authServiceProvider = authServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.authEntityMapperProvider = authEntityMapperProvider;
    this.authRequestEntityMapperProvider = authRequestEntityMapperProvider;
    this.endpointManagerProvider = endpointManagerProvider;
  }

  @Override
  public AuthDataSourceImpl get() {
    // Java evaluates the arguments left to right, so if one provider throws, the providers after
    // it are never called and no data source is built.
    return newInstance(authServiceProvider.get(), ioDispatcherProvider.get(), authEntityMapperProvider.get(), authRequestEntityMapperProvider.get(), endpointManagerProvider.get());
  }

  public static AuthDataSourceImpl_Factory create(Provider<AuthService> authServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AuthEntityMapper> authEntityMapperProvider,
      Provider<AuthRequestEntityMapper> authRequestEntityMapperProvider,
      Provider<EndpointManager> endpointManagerProvider) {
    return new AuthDataSourceImpl_Factory(authServiceProvider, ioDispatcherProvider, authEntityMapperProvider, authRequestEntityMapperProvider, endpointManagerProvider);
  }

  public static AuthDataSourceImpl newInstance(AuthService authService,
      CoroutineDispatcher ioDispatcher, AuthEntityMapper authEntityMapper,
      AuthRequestEntityMapper authRequestEntityMapper, EndpointManager endpointManager) {
    // The argument order must match the AuthDataSourceImpl constructor; here all five types
    // differ, so a swap would fail to compile.
    return new AuthDataSourceImpl(authService, ioDispatcher, authEntityMapper, authRequestEntityMapper, endpointManager);
  }
}
