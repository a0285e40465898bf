/*
 * Builds PrivateLeaderboardEMapper objects for Dagger, each wired with a LeaderboardItemEMapper
 * pulled from the injected provider. create wraps the provider in a new factory, and get resolves
 * the provider and passes its result to newInstance.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.leaderboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PrivateLeaderboardEMapper_Factory implements Factory<PrivateLeaderboardEMapper> {
  private final Provider<LeaderboardItemEMapper> leaderboardItemEMapperProvider;

  private PrivateLeaderboardEMapper_Factory(
      Provider<LeaderboardItemEMapper> leaderboardItemEMapperProvider) {
    this.leaderboardItemEMapperProvider = leaderboardItemEMapperProvider;
  }

  @Override
  public PrivateLeaderboardEMapper get() {
    // The provider is queried on every get, so whether several mappers share one
    // LeaderboardItemEMapper depends on that provider's own scoping.
    return newInstance(leaderboardItemEMapperProvider.get());
  }

  public static PrivateLeaderboardEMapper_Factory create(
      Provider<LeaderboardItemEMapper> leaderboardItemEMapperProvider) {
    return new PrivateLeaderboardEMapper_Factory(leaderboardItemEMapperProvider);
  }

  public static PrivateLeaderboardEMapper newInstance(
      LeaderboardItemEMapper leaderboardItemEMapper) {
    return new PrivateLeaderboardEMapper(leaderboardItemEMapper);
  }
}
