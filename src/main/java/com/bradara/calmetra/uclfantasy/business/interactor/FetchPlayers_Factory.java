/*
 * Builds a FetchPlayers object around a PlayersDataSource obtained through a Provider; create
 * keeps the provider, get resolves it and passes it to newInstance, which calls the constructor.
 */
package com.bradara.calmetra.uclfantasy.business.interactor;

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.PlayersDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchPlayers_Factory implements Factory<FetchPlayers> {
  private final Provider<PlayersDataSource> playersDataSourceProvider;

  private FetchPlayers_Factory(Provider<PlayersDataSource> playersDataSourceProvider) {
    this.playersDataSourceProvider = playersDataSourceProvider;
  }

  @Override
  public FetchPlayers get() {
    return newInstance(playersDataSourceProvider.get());
  }

  public static FetchPlayers_Factory create(
      Provider<PlayersDataSource> playersDataSourceProvider) {
    return new FetchPlayers_Factory(playersDataSourceProvider);
  }

  /**
   * Usable without the factory when a PlayersDataSource is already at hand; it does no checks and
   * simply calls the constructor.
   */
  public static FetchPlayers newInstance(PlayersDataSource playersDataSource) {
    return new FetchPlayers(playersDataSource);
  }
}
