/*
 * Creates OverViewLeaderBoardUseCase instances from a leaderboard repository provider and a
 * session cache provider. create() stores the two providers, get() resolves both and calls
 * newInstance(), and newInstance() invokes the constructor, so every get() call returns a new use
 * case.
 */
package com.bradara.calmetra.quizcore.overview.business.interactor;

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
public final class OverViewLeaderBoardUseCase_Factory implements Factory<OverViewLeaderBoardUseCase> {
  private final Provider<LeaderBoardRepository> leaderBoardRepositoryProvider;

  private final Provider<SessionCache> sessionCacheProvider;

  private OverViewLeaderBoardUseCase_Factory(
      Provider<LeaderBoardRepository> leaderBoardRepositoryProvider,
      Provider<SessionCache> sessionCacheProvider) {
    this.leaderBoardRepositoryProvider = leaderBoardRepositoryProvider;
    this.sessionCacheProvider = sessionCacheProvider;
  }

  @Override
  public OverViewLeaderBoardUseCase get() {
    // The repository provider is resolved before the session cache. If it throws, the cache
    // provider is not called.
    return newInstance(leaderBoardRepositoryProvider.get(), sessionCacheProvider.get());
  }

  public static OverViewLeaderBoardUseCase_Factory create(
      Provider<LeaderBoardRepository> leaderBoardRepositoryProvider,
      Provider<SessionCache> sessionCacheProvider) {
    return new OverViewLeaderBoardUseCase_Factory(leaderBoardRepositoryProvider, sessionCacheProvider);
  }

  /**
   * Builds the use case from concrete dependencies without providers, keeping the single
   * constructor call here.
   */
  public static OverViewLeaderBoardUseCase newInstance(LeaderBoardRepository leaderBoardRepository,
      SessionCache sessionCache) {
    return new OverViewLeaderBoardUseCase(leaderBoardRepository, sessionCache);
  }
}
