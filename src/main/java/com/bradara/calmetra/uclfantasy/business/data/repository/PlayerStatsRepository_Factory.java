/*
 * Provides PlayerStatsRepository objects to Dagger from a PlayerStatsDataSource provider. The
 * provider captured by create is resolved only inside get. Its result goes to newInstance and from
 * there to the PlayerStatsRepository constructor, so each get yields a new repository while the
 * factory keeps no state apart from the provider.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository;

import com.bradara.calmetra.uclfantasy.business.data.source.PlayerStatsDataSource;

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
public final class PlayerStatsRepository_Factory implements Factory<PlayerStatsRepository> {
  private final Provider<PlayerStatsDataSource> playerStatsDataSourceProvider;

  private PlayerStatsRepository_Factory(
      Provider<PlayerStatsDataSource> playerStatsDataSourceProvider) {
    this.playerStatsDataSourceProvider = playerStatsDataSourceProvider;
  }

  @Override
  public PlayerStatsRepository get() {
    return newInstance(playerStatsDataSourceProvider.get());
  }

  public static PlayerStatsRepository_Factory create(
      Provider<PlayerStatsDataSource> playerStatsDataSourceProvider) {
    return new PlayerStatsRepository_Factory(playerStatsDataSourceProvider);
  }

  // Callable without a factory, for example to build a repository from a data source obtained
  // elsewhere.
  public static PlayerStatsRepository newInstance(
      PlayerStatsDataSource playerStatsDataSource) {
    return new PlayerStatsRepository(playerStatsDataSource);
  }
}
