/*
 * Builds PlayerDetailEntityMapper objects that need a PreferenceManager and the business Store,
 * and is one of the inputs to GamerCardEntityMapper_Factory. create() captures both providers, and
 * get() resolves them and passes them to newInstance(). newInstance() calls the constructor with
 * the preferences first and the store second.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay.gamercard;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerDetailEntityMapper_Factory implements Factory<PlayerDetailEntityMapper> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  private PlayerDetailEntityMapper_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Store> storeProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public PlayerDetailEntityMapper get() {
    // Both providers are asked again on every call, so each mapper gets whatever PreferenceManager
    // and Store the providers return at that moment.
    return newInstance(preferenceManagerProvider.get(), storeProvider.get());
  }

  public static PlayerDetailEntityMapper_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
    return new PlayerDetailEntityMapper_Factory(preferenceManagerProvider, storeProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand; the argument order
   * matches the constructor.
   */
  public static PlayerDetailEntityMapper newInstance(PreferenceManager preferenceManager,
      Store store) {
    return new PlayerDetailEntityMapper(preferenceManager, store);
  }
}
