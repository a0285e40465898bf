/*
 * Assembles ClearUserDataUseCase objects for Dagger from five providers: a PreferenceManager, a
 * ShareTeamPrefManager, a ShareTeamStore, a BusterDataSource and a MyTeamCacheDataSource. create
 * stores the providers in a factory. get resolves all five and hands them to newInstance, which
 * calls the use case constructor with the same argument order.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.auth;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.data.ShareTeamPrefManager;
import com.bradara.calmetra.uclfantasy.business.data.ShareTeamStore;
import com.bradara.calmetra.uclfantasy.business.data.cache.BusterDataSource;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource.MyTeamCacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClearUserDataUseCase_Factory implements Factory<ClearUserDataUseCase> {
  private final Provider<PreferenceManager> dataStoreManagerProvider;

  private final Provider<ShareTeamPrefManager> shareTeamPrefManagerProvider;

  private final Provider<ShareTeamStore> shareTeamStoreProvider;

  private final Provider<BusterDataSource> busterDataSourceProvider;

  private final Provider<MyTeamCacheDataSource> myTeamCacheDataSourceProvider;

  /**
   * Private, so the static create method is the only way to get a factory; the parameter order
   * matches create and the fields.
   */
  private ClearUserDataUseCase_Factory(Provider<PreferenceManager> dataStoreManagerProvider,
      Provider<ShareTeamPrefManager> shareTeamPrefManagerProvider,
      Provider<ShareTeamStore> shareTeamStoreProvider,
      Provider<BusterDataSource> busterDataSourceProvider,
      Provider<MyTeamCacheDataSource> myTeamCacheDataSourceProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.shareTeamPrefManagerProvider = shareTeamPrefManagerProvider;
    this.shareTeamStoreProvider = shareTeamStoreProvider;
    this.busterDataSourceProvider = busterDataSourceProvider;
    this.myTeamCacheDataSourceProvider = myTeamCacheDataSourceProvider;
  }

  @Override
  public ClearUserDataUseCase get() {
    // Java evaluates arguments left to right, so the five providers are queried in this order on
    // every call. Each call also builds a separate use case through newInstance.
    return newInstance(dataStoreManagerProvider.get(), shareTeamPrefManagerProvider.get(), shareTeamStoreProvider.get(), busterDataSourceProvider.get(), myTeamCacheDataSourceProvider.get());
  }

  public static ClearUserDataUseCase_Factory create(
      Provider<PreferenceManager> dataStoreManagerProvider,
      Provider<ShareTeamPrefManager> shareTeamPrefManagerProvider,
      Provider<ShareTeamStore> shareTeamStoreProvider,
      Provider<BusterDataSource> busterDataSourceProvider,
      Provider<MyTeamCacheDataSource> myTeamCacheDataSourceProvider) {
    return new ClearUserDataUseCase_Factory(dataStoreManagerProvider, shareTeamPrefManagerProvider, shareTeamStoreProvider, busterDataSourceProvider, myTeamCacheDataSourceProvider);
  }

  /**
   * Builds the use case straight from dependencies that are already resolved, skipping the
   * providers. get goes through here, so any change to how the use case is constructed belongs in
   * this one place.
   */
  public static ClearUserDataUseCase newInstance(PreferenceManager dataStoreManager,
      ShareTeamPrefManager shareTeamPrefManager, ShareTeamStore shareTeamStore,
      BusterDataSource busterDataSource, MyTeamCacheDataSource myTeamCacheDataSource) {
    return new ClearUserDataUseCase(dataStoreManager, shareTeamPrefManager, shareTeamStore, busterDataSource, myTeamCacheDataSource);
  }
}
