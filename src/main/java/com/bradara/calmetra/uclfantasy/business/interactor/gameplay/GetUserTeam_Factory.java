/*
 * Builds GetUserTeam objects for Dagger from six providers: a gameplay repository, a player cache
 * data source, an API helper, a preference manager, a Store and a MyTeamCacheDataSource. create
 * stores them, get resolves each one, and newInstance passes them by position to the use case's
 * constructor, so every get call returns a new use case.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.data.cache.PlayerCacheDataSource;
import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository;
import com.bradara.calmetra.uclfantasy.business.data.source.ApiHelper;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource.MyTeamCacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A Dagger {@link Factory} that creates {@link GetUserTeam} instances.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetUserTeam_Factory implements Factory<GetUserTeam> {
  private final Provider<GameplayRepository> gameplayRepositoryProvider;

  private final Provider<PlayerCacheDataSource> playerCacheDataSourceProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  // The business-package Store, a different type from the FCStore injected into the feature card
  // use case.
  private final Provider<Store> storeProvider;

  // The only dependency here taken from the framework package rather than the business package.
  private final Provider<MyTeamCacheDataSource> myTeamCacheDataSourceProvider;

  // Stores the providers without calling any of them, so no dependency is resolved while the
  // factory is being built.
  private GetUserTeam_Factory(Provider<GameplayRepository> gameplayRepositoryProvider,
      Provider<PlayerCacheDataSource> playerCacheDataSourceProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Store> storeProvider,
      Provider<MyTeamCacheDataSource> myTeamCacheDataSourceProvider) {
    this.gameplayRepositoryProvider = gameplayRepositoryProvider;
    this.playerCacheDataSourceProvider = playerCacheDataSourceProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
    this.myTeamCacheDataSourceProvider = myTeamCacheDataSourceProvider;
  }

  @Override
  public GetUserTeam get() {
    // The six providers are asked in declaration order, left to right. If one throws, the ones
    // after it are never called and no use case is created.
    return newInstance(gameplayRepositoryProvider.get(), playerCacheDataSourceProvider.get(), apiHelperProvider.get(), preferenceManagerProvider.get(), storeProvider.get(), myTeamCacheDataSourceProvider.get());
  }

  public static GetUserTeam_Factory create(
      Provider<GameplayRepository> gameplayRepositoryProvider,
      Provider<PlayerCacheDataSource> playerCacheDataSourceProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Store> storeProvider,
      Provider<MyTeamCacheDataSource> myTeamCacheDataSourceProvider) {
    return new GetUserTeam_Factory(gameplayRepositoryProvider, playerCacheDataSourceProvider, apiHelperProvider, preferenceManagerProvider, storeProvider, myTeamCacheDataSourceProvider);
  }

  // Argument order must match the use case constructor exactly, since all six values are passed by
  // position.
  public static GetUserTeam newInstance(GameplayRepository gameplayRepository,
      PlayerCacheDataSource playerCacheDataSource, ApiHelper apiHelper,
      PreferenceManager preferenceManager, Store store,
      MyTeamCacheDataSource myTeamCacheDataSource) {
    return new GetUserTeam(gameplayRepository, playerCacheDataSource, apiHelper, preferenceManager, store, myTeamCacheDataSource);
  }
}
