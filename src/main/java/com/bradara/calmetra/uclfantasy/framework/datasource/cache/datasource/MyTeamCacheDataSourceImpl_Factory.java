/*
 * Provides MyTeamCacheDataSourceImpl objects to Dagger from a single MyTeamDataDao provider, with
 * no entity mapper. Create wraps the provider, and each get call reads the provider and passes the
 * DAO to newInstance.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource;

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.MyTeamDataDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyTeamCacheDataSourceImpl_Factory implements Factory<MyTeamCacheDataSourceImpl> {
  /**
   * Set once in the constructor and read on every get call. The factory never stores the DAO
   * itself.
   */
  private final Provider<MyTeamDataDao> myTeamDaoProvider;

  private MyTeamCacheDataSourceImpl_Factory(Provider<MyTeamDataDao> myTeamDaoProvider) {
    this.myTeamDaoProvider = myTeamDaoProvider;
  }

  @Override
  public MyTeamCacheDataSourceImpl get() {
    return newInstance(myTeamDaoProvider.get());
  }

  public static MyTeamCacheDataSourceImpl_Factory create(
      Provider<MyTeamDataDao> myTeamDaoProvider) {
    return new MyTeamCacheDataSourceImpl_Factory(myTeamDaoProvider);
  }

  public static MyTeamCacheDataSourceImpl newInstance(MyTeamDataDao myTeamDao) {
    return new MyTeamCacheDataSourceImpl(myTeamDao);
  }
}
