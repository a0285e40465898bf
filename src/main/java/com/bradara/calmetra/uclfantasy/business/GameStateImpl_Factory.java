/*
 * Dagger factory that assembles GameStateImpl from four dependencies: a fixture cache data source,
 * a preference manager, the GetGamePlayState interactor and a Store. create() holds four
 * providers, get() resolves each one and hands the results to newInstance, and newInstance calls
 * the constructor with them in the same order.
 */
package com.bradara.calmetra.uclfantasy.business;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.data.cache.FixtureCacheDataSource;
import com.bradara.calmetra.uclfantasy.business.interactor.GetGamePlayState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The constructor is private, so create() is the only way to obtain this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GameStateImpl_Factory implements Factory<GameStateImpl> {
  private final Provider<FixtureCacheDataSource> fixtureCacheDataSourceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<GetGamePlayState> getGamePlayStateProvider;

  private final Provider<Store> storeProvider;

  private GameStateImpl_Factory(Provider<FixtureCacheDataSource> fixtureCacheDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<GetGamePlayState> getGamePlayStateProvider, Provider<Store> storeProvider) {
    this.fixtureCacheDataSourceProvider = fixtureCacheDataSourceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.getGamePlayStateProvider = getGamePlayStateProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public GameStateImpl get() {
    // Providers are resolved left to right, fixture cache first and Store last, so a provider that
    // fails or has side effects is reached in that order. Each call builds a new GameStateImpl.
    return newInstance(fixtureCacheDataSourceProvider.get(), preferenceManagerProvider.get(), getGamePlayStateProvider.get(), storeProvider.get());
  }

  public static GameStateImpl_Factory create(
      Provider<FixtureCacheDataSource> fixtureCacheDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<GetGamePlayState> getGamePlayStateProvider, Provider<Store> storeProvider) {
    return new GameStateImpl_Factory(fixtureCacheDataSourceProvider, preferenceManagerProvider, getGamePlayStateProvider, storeProvider);
  }

  /**
   * Takes ready instances instead of providers and forwards them to the constructor unchanged, in
   * the constructor's parameter order.
   */
  public static GameStateImpl newInstance(FixtureCacheDataSource fixtureCacheDataSource,
      PreferenceManager preferenceManager, GetGamePlayState getGamePlayState, Store store) {
    return new GameStateImpl(fixtureCacheDataSource, preferenceManager, getGamePlayState, store);
  }
}
