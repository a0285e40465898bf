/*
 * Supplies PublicLeaderBoardEMapper objects to Dagger, passing each one a LeaderboardItemEMapper
 * taken from the provider stored at construction. create is the only way to build the factory,
 * since its constructor is private; get then resolves the provider and hands the result to
 * newInstance.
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
public final class PublicLeaderBoardEMapper_Factory implements Factory<PublicLeaderBoardEMapper> {
  private final Provider<LeaderboardItemEMapper> leaderboardItemEMapperProvider;

  private PublicLeaderBoardEMapper_Factory(
      Provider<LeaderboardItemEMapper> leaderboardItemEMapperProvider) {
    this.leaderboardItemEMapperProvider = leaderboardItemEMapperProvider;
  }

  @Override
  public PublicLeaderBoardEMapper get() {
    // A new mapper is built per call; the nested LeaderboardItemEMapper is shared only if the
    // provider itself returns a cached instance.
    return newInstance(leaderboardItemEMapperProvider.get());
  }

  public static PublicLeaderBoardEMapper_Factory create(
      Provider<LeaderboardItemEMapper> leaderboardItemEMapperProvider) {
    return new PublicLeaderBoardEMapper_Factory(leaderboardItemEMapperProvider);
  }

  public static PublicLeaderBoardEMapper newInstance(
      LeaderboardItemEMapper leaderboardItemEMapper) {
    return new PublicLeaderBoardEMapper(leaderboardItemEMapper);
  }
}
