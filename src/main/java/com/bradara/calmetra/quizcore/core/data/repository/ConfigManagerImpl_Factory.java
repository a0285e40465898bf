/*
 * Builds ConfigManagerImpl objects for Dagger, taking a Store from a provider on each request and
 * passing it to the constructor.
 */
package com.bradara.calmetra.quizcore.core.data.repository;

import com.bradara.calmetra.quizcore.core.business.Store;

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
public final class ConfigManagerImpl_Factory implements Factory<ConfigManagerImpl> {
  private final Provider<Store> storeProvider;

  private ConfigManagerImpl_Factory(Provider<Store> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ConfigManagerImpl get() {
    // This asks the provider for a Store on every call, so each get() returns a new
    // ConfigManagerImpl.
    return newInstance(storeProvider.get());
  }

  public static ConfigManagerImpl_Factory create(Provider<Store> storeProvider) {
    return new ConfigManagerImpl_Factory(storeProvider);
  }

  // Skips the provider and uses the given Store directly.
  public static ConfigManagerImpl newInstance(Store store) {
    return new ConfigManagerImpl(store);
  }
}
