/*
 * Wires GameplayRepository into Dagger. create captures a GameplayDataSource provider, get asks it
 * for a data source on each call, and newInstance builds the repository from that value with its
 * constructor. Since no result is kept, each get returns a distinct GameplayRepository.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository;

import com.bradara.calmetra.uclfantasy.business.data.source.GameplayDataSource;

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
public final class GameplayRepository_Factory implements Factory<GameplayRepository> {
  private final Provider<GameplayDataSource> gameplayDataSourceProvider;

  // Private, so the only way to obtain this factory is through create.
  private GameplayRepository_Factory(
      Provider<GameplayDataSource> gameplayDataSourceProvider) {
    this.gameplayDataSourceProvider = gameplayDataSourceProvider;
  }

  @Override
  public GameplayRepository get() {
    return newInstance(gameplayDataSourceProvider.get());
  }

  public static GameplayRepository_Factory create(
      Provider<GameplayDataSource> gameplayDataSourceProvider) {
    return new GameplayRepository_Factory(gameplayDataSourceProvider);
  }

  public static GameplayRepository newInstance(GameplayDataSource gameplayDataSource) {
    return new GameplayRepository(gameplayDataSource);
  }
}
