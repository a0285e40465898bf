/*
 * Builds SessionCacheImpl objects for Dagger in the same way as the quiz attempt cache factory.
 * create stores a DataStoreManager provider, and each get passes a freshly requested manager to
 * newInstance.
 */
package com.bradara.calmetra.quizcore.core.preference;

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
public final class SessionCacheImpl_Factory implements Factory<SessionCacheImpl> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private SessionCacheImpl_Factory(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public SessionCacheImpl get() {
    return newInstance(dataStoreManagerProvider.get());
  }

  // The constructor is private, so callers can only obtain factories through this method. Nothing
  // is cached, so each call returns a new factory.
  public static SessionCacheImpl_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new SessionCacheImpl_Factory(dataStoreManagerProvider);
  }

  public static SessionCacheImpl newInstance(DataStoreManager dataStoreManager) {
    return new SessionCacheImpl(dataStoreManager);
  }
}
