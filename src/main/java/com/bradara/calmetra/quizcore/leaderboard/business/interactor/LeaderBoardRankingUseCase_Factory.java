/*
 * Builds LeaderBoardRankingUseCase objects for Dagger from two providers, one for the leaderboard
 * repository and one for the session cache. create keeps the providers, get takes one value from
 * each in constructor order, and newInstance passes those values to the use case constructor.
 */
package com.bradara.calmetra.quizcore.leaderboard.business.interactor;

import com.bradara.calmetra.quizcore.core.preference.SessionCache;
import com.bradara.calmetra.quizcore.leaderboard.business.repository.LeaderBoardRepository;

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
public final class LeaderBoardRankingUseCase_Factory implements Factory<LeaderBoardRankingUseCase> {
  private final Provider<LeaderBoardRepository> leaderBoardRepositoryProvider;

  private final Provider<SessionCache> sessionCacheProvider;

  private LeaderBoardRankingUseCase_Factory(
      Provider<LeaderBoardRepository> leaderBoardRepositoryProvider,
      Provider<SessionCache> sessionCacheProvider) {
    this.leaderBoardRepositoryProvider = leaderBoardRepositoryProvider;
    this.sessionCacheProvider = sessionCacheProvider;
  }

  @Override
  public LeaderBoardRankingUseCase get() {
    // Each call asks both providers again and builds a new use case. Whether the repository and
    // cache are shared instances depends on how those providers are bound.
    return newInstance(leaderBoardRepositoryProvider.get(), sessionCacheProvider.get());
  }

  public static LeaderBoardRankingUseCase_Factory create(
      Provider<LeaderBoardRepository> leaderBoardRepositoryProvider,
      Provider<SessionCache> sessionCacheProvider) {
    return new LeaderBoardRankingUseCase_Factory(leaderBoardRepositoryProvider, sessionCacheProvider);
  }

  // This static path builds the use case from ready values without going through any provider.
  public static LeaderBoardRankingUseCase newInstance(LeaderBoardRepository leaderBoardRepository,
      SessionCache sessionCache) {
    return new LeaderBoardRankingUseCase(leaderBoardRepository, sessionCache);
  }
}
