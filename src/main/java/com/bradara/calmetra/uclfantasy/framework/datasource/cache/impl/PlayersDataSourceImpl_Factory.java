/*
 * Supplies PlayersDataSourceImpl objects for Dagger from seven providers: a FeedService, a
 * FantasyDatabase, two CoroutineDispatcher values, a PlayerEntityMapper, a PreferenceManager and a
 * Store. create stores the providers in a new factory. Each get call pulls one value from every
 * provider, in a fixed order, and passes them to newInstance, which forwards them to the
 * constructor in the same order. Because both dispatchers share one type, only their position
 * tells them apart, so the argument order must stay aligned with the constructor.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.FantasyDatabase;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.PlayerEntityMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.FeedService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayersDataSourceImpl_Factory implements Factory<PlayersDataSourceImpl> {
  private final Provider<FeedService> feedServiceProvider;

  private final Provider<FantasyDatabase> dbProvider;

  /**
   * This dispatcher goes in the third constructor slot.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<PlayerEntityMapper> playerEntityMapperProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  /**
   * This second dispatcher goes in the last slot. Swapping it with the third-slot dispatcher would
   * still compile, but each would reach the wrong constructor parameter.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private PlayersDataSourceImpl_Factory(Provider<FeedService> feedServiceProvider,
      Provider<FantasyDatabase> dbProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PlayerEntityMapper> playerEntityMapperProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.feedServiceProvider = feedServiceProvider;
    this.dbProvider = dbProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.playerEntityMapperProvider = playerEntityMapperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PlayersDataSourceImpl get() {
    // Each provider is queried once per call, left to right, so a provider that throws stops every
    // provider after it from being asked.
    return newInstance(feedServiceProvider.get(), dbProvider.get(), dispatcherProvider.get(), playerEntityMapperProvider.get(), preferenceManagerProvider.get(), storeProvider.get(), ioDispatcherProvider.get());
  }

  public static PlayersDataSourceImpl_Factory create(Provider<FeedService> feedServiceProvider,
      Provider<FantasyDatabase> dbProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PlayerEntityMapper> playerEntityMapperProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Argument order mirrors the private constructor. It matters most for the two same-typed
    // dispatcher providers, which the compiler cannot tell apart.
    return new PlayersDataSourceImpl_Factory(feedServiceProvider, dbProvider, dispatcherProvider, playerEntityMapperProvider, preferenceManagerProvider, storeProvider, ioDispatcherProvider);
  }

  public static PlayersDataSourceImpl newInstance(FeedService feedService, FantasyDatabase db,
      CoroutineDispatcher dispatcher, PlayerEntityMapper playerEntityMapper,
      PreferenceManager preferenceManager, Store store, CoroutineDispatcher ioDispatcher) {
    // Builds the data source directly from ready values, bypassing the providers.
    return new PlayersDataSourceImpl(feedService, db, dispatcher, playerEntityMapper, preferenceManager, store, ioDispatcher);
  }
}
