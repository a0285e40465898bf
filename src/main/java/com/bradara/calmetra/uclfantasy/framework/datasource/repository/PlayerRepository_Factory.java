/*
 * Creates PlayerRepository objects for Dagger from one PlayersDataSource provider. create wraps
 * the provider, and get resolves it and calls newInstance, which constructs a new repository every
 * time.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.repository;

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.PlayersDataSource;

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
public final class PlayerRepository_Factory implements Factory<PlayerRepository> {
  // The data source is looked up lazily, at get time, not when the factory is built.
  private final Provider<PlayersDataSource> playersDataSourceProvider;

  private PlayerRepository_Factory(Provider<PlayersDataSource> playersDataSourceProvider) {
    this.playersDataSourceProvider = playersDataSourceProvider;
  }

  @Override
  public PlayerRepository get() {
    // Each call asks the provider again; whether repositories share one data source depends on
    // that provider's binding.
    return newInstance(playersDataSourceProvider.get());
  }

  public static PlayerRepository_Factory create(
      Provider<PlayersDataSource> playersDataSourceProvider) {
    return new PlayerRepository_Factory(playersDataSourceProvider);
  }

  // Builds the repository directly from a data source already in hand.
  public static PlayerRepository newInstance(PlayersDataSource playersDataSource) {
    return new PlayerRepository(playersDataSource);
  }
}
