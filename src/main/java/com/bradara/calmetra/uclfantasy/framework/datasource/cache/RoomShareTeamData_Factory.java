/*
 * Builds RoomShareTeamData objects for Dagger from a provider of ShareTeamDataDao. create wraps
 * the provider, get asks it for a DAO, and newInstance passes that DAO to the constructor.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache;

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ShareTeamDataDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoomShareTeamData_Factory implements Factory<RoomShareTeamData> {
  private final Provider<ShareTeamDataDao> shareTeamDataDaoProvider;

  private RoomShareTeamData_Factory(Provider<ShareTeamDataDao> shareTeamDataDaoProvider) {
    this.shareTeamDataDaoProvider = shareTeamDataDaoProvider;
  }

  @Override
  public RoomShareTeamData get() {
    // The provider is queried on every get call, so whether instances share one DAO depends on how
    // that provider is scoped.
    return newInstance(shareTeamDataDaoProvider.get());
  }

  public static RoomShareTeamData_Factory create(
      Provider<ShareTeamDataDao> shareTeamDataDaoProvider) {
    return new RoomShareTeamData_Factory(shareTeamDataDaoProvider);
  }

  public static RoomShareTeamData newInstance(ShareTeamDataDao shareTeamDataDao) {
    return new RoomShareTeamData(shareTeamDataDao);
  }
}
