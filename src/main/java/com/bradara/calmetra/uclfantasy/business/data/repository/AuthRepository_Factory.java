/*
 * Builds AuthRepository instances for Dagger's dependency graph. create wraps a Provider of
 * AuthDataSource, and every get call asks that provider for a data source and passes it to
 * newInstance, which calls the AuthRepository constructor. The factory keeps no built object, so
 * each get returns a fresh repository.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository;

import com.bradara.calmetra.uclfantasy.business.data.source.AuthDataSource;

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
public final class AuthRepository_Factory implements Factory<AuthRepository> {
  // Held unresolved so that the data source is requested only when get runs, not when the factory
  // is created.
  private final Provider<AuthDataSource> authDataSourceProvider;

  private AuthRepository_Factory(Provider<AuthDataSource> authDataSourceProvider) {
    this.authDataSourceProvider = authDataSourceProvider;
  }

  @Override
  public AuthRepository get() {
    return newInstance(authDataSourceProvider.get());
  }

  public static AuthRepository_Factory create(Provider<AuthDataSource> authDataSourceProvider) {
    return new AuthRepository_Factory(authDataSourceProvider);
  }

  public static AuthRepository newInstance(AuthDataSource authDataSource) {
    return new AuthRepository(authDataSource);
  }
}
