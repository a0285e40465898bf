/*
 * Supplies LeaderBoardRepositoryImpl to Dagger from a single provider of the
 * LeaderBoardNetworkDataSource interface. create keeps that provider, get resolves it, and
 * newInstance builds the repository around the data source it receives.
 */
package com.bradara.calmetra.quizcore.leaderboard.data.repository;

import com.bradara.calmetra.quizcore.leaderboard.business.data.network.LeaderBoardNetworkDataSource;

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
public final class LeaderBoardRepositoryImpl_Factory implements Factory<LeaderBoardRepositoryImpl> {
  private final Provider<LeaderBoardNetworkDataSource> leaderBoardNetworkDataSourceProvider;

  private LeaderBoardRepositoryImpl_Factory(
      Provider<LeaderBoardNetworkDataSource> leaderBoardNetworkDataSourceProvider) {
    this.leaderBoardNetworkDataSourceProvider = leaderBoardNetworkDataSourceProvider;
  }

  @Override
  public LeaderBoardRepositoryImpl get() {
    // Each call builds a new repository. Whether repositories share one data source depends on how
    // the provider is bound.
    return newInstance(leaderBoardNetworkDataSourceProvider.get());
  }

  public static LeaderBoardRepositoryImpl_Factory create(
      Provider<LeaderBoardNetworkDataSource> leaderBoardNetworkDataSourceProvider) {
    return new LeaderBoardRepositoryImpl_Factory(leaderBoardNetworkDataSourceProvider);
  }

  // The parameter is typed as the interface, so any LeaderBoardNetworkDataSource implementation
  // can be passed in directly.
  public static LeaderBoardRepositoryImpl newInstance(
      LeaderBoardNetworkDataSource leaderBoardNetworkDataSource) {
    return new LeaderBoardRepositoryImpl(leaderBoardNetworkDataSource);
  }
}
