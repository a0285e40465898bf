/*
 * Supplies PlayersROIDataSourceImpl objects for Dagger from providers for a PlayerDao, a
 * PlayerEntityMapper and a PreferenceManager. create wraps the three providers. get takes one
 * value from each on every call and passes them to newInstance, which calls the constructor with
 * the same three values in the same order. Nothing that is built is kept by the factory.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.PlayerDao;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.PlayerEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayersROIDataSourceImpl_Factory implements Factory<PlayersROIDataSourceImpl> {
  private final Provider<PlayerDao> playerDaoProvider;

  private final Provider<PlayerEntityMapper> playerEntityMapperProvider;

  /**
   * Although the field is named for a data store manager, it holds a PreferenceManager provider,
   * and its value becomes the constructor's third argument.
   */
  private final Provider<PreferenceManager> dataStoreManagerProvider;

  private PlayersROIDataSourceImpl_Factory(Provider<PlayerDao> playerDaoProvider,
      Provider<PlayerEntityMapper> playerEntityMapperProvider,
      Provider<PreferenceManager> dataStoreManagerProvider) {
    this.playerDaoProvider = playerDaoProvider;
    this.playerEntityMapperProvider = playerEntityMapperProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public PlayersROIDataSourceImpl get() {
    // The dao, then the mapper, then the preference manager are fetched fresh on every call.
    return newInstance(playerDaoProvider.get(), playerEntityMapperProvider.get(), dataStoreManagerProvider.get());
  }

  public static PlayersROIDataSourceImpl_Factory create(Provider<PlayerDao> playerDaoProvider,
      Provider<PlayerEntityMapper> playerEntityMapperProvider,
      Provider<PreferenceManager> dataStoreManagerProvider) {
    return new PlayersROIDataSourceImpl_Factory(playerDaoProvider, playerEntityMapperProvider, dataStoreManagerProvider);
  }

  public static PlayersROIDataSourceImpl newInstance(PlayerDao playerDao,
      PlayerEntityMapper playerEntityMapper, PreferenceManager dataStoreManager) {
    // Direct construction from ready values, used when no providers are involved.
    return new PlayersROIDataSourceImpl(playerDao, playerEntityMapper, dataStoreManager);
  }
}
