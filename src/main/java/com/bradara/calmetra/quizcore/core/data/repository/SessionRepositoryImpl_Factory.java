/*
 * Builds SessionRepositoryImpl objects for Dagger from a session network data source and a
 * SessionCacheImpl, each taken from its own provider. get() fetches both and passes them to
 * newInstance(), which runs the constructor. Nothing is cached, so each get() makes a new
 * repository.
 */
package com.bradara.calmetra.quizcore.core.data.repository;

import com.bradara.calmetra.quizcore.core.business.data.network.SessionNetworkDataSource;
import com.bradara.calmetra.quizcore.core.preference.SessionCacheImpl;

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
public final class SessionRepositoryImpl_Factory implements Factory<SessionRepositoryImpl> {
  private final Provider<SessionNetworkDataSource> sessionNetworkDataSourceProvider;

  private final Provider<SessionCacheImpl> sessionCacheImplProvider;

  private SessionRepositoryImpl_Factory(
      Provider<SessionNetworkDataSource> sessionNetworkDataSourceProvider,
      Provider<SessionCacheImpl> sessionCacheImplProvider) {
    this.sessionNetworkDataSourceProvider = sessionNetworkDataSourceProvider;
    this.sessionCacheImplProvider = sessionCacheImplProvider;
  }

  @Override
  public SessionRepositoryImpl get() {
    // The network source is fetched before the cache, following Java's left-to-right argument
    // order. Whether the two values are shared with other objects depends on how their providers
    // are scoped.
    return newInstance(sessionNetworkDataSourceProvider.get(), sessionCacheImplProvider.get());
  }

  public static SessionRepositoryImpl_Factory create(
      Provider<SessionNetworkDataSource> sessionNetworkDataSourceProvider,
      Provider<SessionCacheImpl> sessionCacheImplProvider) {
    return new SessionRepositoryImpl_Factory(sessionNetworkDataSourceProvider, sessionCacheImplProvider);
  }

  // Takes both dependencies directly, in constructor order.
  public static SessionRepositoryImpl newInstance(
      SessionNetworkDataSource sessionNetworkDataSource, SessionCacheImpl sessionCacheImpl) {
    return new SessionRepositoryImpl(sessionNetworkDataSource, sessionCacheImpl);
  }
}
