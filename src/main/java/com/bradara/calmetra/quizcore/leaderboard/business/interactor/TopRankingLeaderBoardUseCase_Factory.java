/*
 * Builds TopRankingLeaderBoardUseCase objects for Dagger from a quiz repository provider and a
 * session cache provider. create keeps the providers, get resolves both, and newInstance hands the
 * two values to the use case constructor in that order.
 */
package com.bradara.calmetra.quizcore.leaderboard.business.interactor;

import com.bradara.calmetra.quizcore.core.preference.SessionCache;
import com.bradara.calmetra.quizcore.gamequiz.business.repository.QuizRepository;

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
public final class TopRankingLeaderBoardUseCase_Factory implements Factory<TopRankingLeaderBoardUseCase> {
  private final Provider<QuizRepository> quizRepositoryProvider;

  private final Provider<SessionCache> sessionCacheProvider;

  private TopRankingLeaderBoardUseCase_Factory(Provider<QuizRepository> quizRepositoryProvider,
      Provider<SessionCache> sessionCacheProvider) {
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.sessionCacheProvider = sessionCacheProvider;
  }

  @Override
  public TopRankingLeaderBoardUseCase get() {
    // A new use case is built on every call. The quiz repository and session cache are whatever
    // their providers yield at that moment.
    return newInstance(quizRepositoryProvider.get(), sessionCacheProvider.get());
  }

  public static TopRankingLeaderBoardUseCase_Factory create(
      Provider<QuizRepository> quizRepositoryProvider, Provider<SessionCache> sessionCacheProvider) {
    return new TopRankingLeaderBoardUseCase_Factory(quizRepositoryProvider, sessionCacheProvider);
  }

  // This static entry builds the use case straight from ready instances, skipping the providers.
  public static TopRankingLeaderBoardUseCase newInstance(QuizRepository quizRepository,
      SessionCache sessionCache) {
    return new TopRankingLeaderBoardUseCase(quizRepository, sessionCache);
  }
}
