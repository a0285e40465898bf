/*
 * Builds CompareTeamHelper instances from a Store and a GameState for Dagger. create only stores
 * the two providers; each get call then asks both providers for a value, store first, and hands
 * them to newInstance, which runs the constructor.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam;

import com.bradara.calmetra.uclfantasy.business.GameState;
import com.bradara.calmetra.uclfantasy.business.Store;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CompareTeamHelper_Factory implements Factory<CompareTeamHelper> {
  private final Provider<Store> storeProvider;

  private final Provider<GameState> gameStateProvider;

  // Private, so instances come only from create; the providers are kept as given and are not
  // resolved here.
  private CompareTeamHelper_Factory(Provider<Store> storeProvider,
      Provider<GameState> gameStateProvider) {
    this.storeProvider = storeProvider;
    this.gameStateProvider = gameStateProvider;
  }

  @Override
  public CompareTeamHelper get() {
    // The providers are consulted on every call, so repeated get calls can yield distinct helpers,
    // depending on how each provider is scoped.
    return newInstance(storeProvider.get(), gameStateProvider.get());
  }

  public static CompareTeamHelper_Factory create(Provider<Store> storeProvider,
      Provider<GameState> gameStateProvider) {
    return new CompareTeamHelper_Factory(storeProvider, gameStateProvider);
  }

  public static CompareTeamHelper newInstance(Store store, GameState gameState) {
    return new CompareTeamHelper(store, gameState);
  }
}
