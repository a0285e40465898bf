/*
 * Builds PlayerROIRepository instances around a PlayersROIDataSource. create wraps the provider,
 * and each get pulls one data source from it and passes it to newInstance, which calls the
 * constructor. Nothing is cached, so every call returns a separate repository.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository;

import com.bradara.calmetra.uclfantasy.business.data.source.PlayersROIDataSource;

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
public final class PlayerROIRepository_Factory implements Factory<PlayerROIRepository> {
  private final Provider<PlayersROIDataSource> playersROIDataSourceProvider;

  private PlayerROIRepository_Factory(
      Provider<PlayersROIDataSource> playersROIDataSourceProvider) {
    this.playersROIDataSourceProvider = playersROIDataSourceProvider;
  }

  @Override
  public PlayerROIRepository get() {
    // Any exception thrown by the provider while supplying the data source propagates from here
    // unchanged; no handling happens in this method.
    return newInstance(playersROIDataSourceProvider.get());
  }

  public static PlayerROIRepository_Factory create(
      Provider<PlayersROIDataSource> playersROIDataSourceProvider) {
    return new PlayerROIRepository_Factory(playersROIDataSourceProvider);
  }

  public static PlayerROIRepository newInstance(PlayersROIDataSource playersROIDataSource) {
    return new PlayerROIRepository(playersROIDataSource);
  }
}
