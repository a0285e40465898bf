/*
 * Supplies TeamRepository instances backed by a TeamDataSource. create holds the provider, and
 * each get resolves it and hands the data source to newInstance, which calls the TeamRepository
 * constructor, so repeated get calls produce separate repositories.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository;

import com.bradara.calmetra.uclfantasy.business.data.source.TeamDataSource;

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
public final class TeamRepository_Factory implements Factory<TeamRepository> {
  private final Provider<TeamDataSource> teamDataSourceProvider;

  private TeamRepository_Factory(Provider<TeamDataSource> teamDataSourceProvider) {
    this.teamDataSourceProvider = teamDataSourceProvider;
  }

  // The provider lookup happens here, at request time, not when create was called.
  @Override
  public TeamRepository get() {
    return newInstance(teamDataSourceProvider.get());
  }

  public static TeamRepository_Factory create(Provider<TeamDataSource> teamDataSourceProvider) {
    return new TeamRepository_Factory(teamDataSourceProvider);
  }

  public static TeamRepository newInstance(TeamDataSource teamDataSource) {
    return new TeamRepository(teamDataSource);
  }
}
