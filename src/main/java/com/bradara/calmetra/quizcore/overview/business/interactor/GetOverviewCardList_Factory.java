/*
 * Creates GetOverviewCardList use cases from six providers: the quiz and session repositories, the
 * store, the quiz-attempt and session caches, and the top-ranking leaderboard use case. create()
 * captures the providers, get() resolves them and delegates to newInstance(), and newInstance()
 * calls the constructor. Each get() call builds a new use case, so any state the use case holds is
 * not shared between calls unless a provider returns a shared object.
 */
package com.bradara.calmetra.quizcore.overview.business.interactor;

import com.bradara.calmetra.quizcore.core.business.Store;
import com.bradara.calmetra.quizcore.core.business.repository.SessionRepository;
import com.bradara.calmetra.quizcore.core.preference.QuizAttemptCache;
import com.bradara.calmetra.quizcore.core.preference.SessionCache;
import com.bradara.calmetra.quizcore.gamequiz.business.repository.QuizRepository;
import com.bradara.calmetra.quizcore.leaderboard.business.interactor.TopRankingLeaderBoardUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetOverviewCardList_Factory implements Factory<GetOverviewCardList> {
  /**
   * The provider fields are fixed at construction. Their declaration order matches the order in
   * which get() resolves them and newInstance() passes them on.
   */
  private final Provider<QuizRepository> quizRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<QuizAttemptCache> quizAttemptCacheProvider;

  private final Provider<TopRankingLeaderBoardUseCase> topRankingLeaderBoardUseCaseProvider;

  private final Provider<SessionCache> sessionCacheProvider;

  private GetOverviewCardList_Factory(Provider<QuizRepository> quizRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider, Provider<Store> storeProvider,
      Provider<QuizAttemptCache> quizAttemptCacheProvider,
      Provider<TopRankingLeaderBoardUseCase> topRankingLeaderBoardUseCaseProvider,
      Provider<SessionCache> sessionCacheProvider) {
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.storeProvider = storeProvider;
    this.quizAttemptCacheProvider = quizAttemptCacheProvider;
    this.topRankingLeaderBoardUseCaseProvider = topRankingLeaderBoardUseCaseProvider;
    this.sessionCacheProvider = sessionCacheProvider;
  }

  @Override
  public GetOverviewCardList get() {
    // Resolves all six providers left to right at call time, so a provider that throws stops
    // construction and leaves the later providers uncalled. The argument order must match the
    // GetOverviewCardList constructor.
    return newInstance(quizRepositoryProvider.get(), sessionRepositoryProvider.get(), storeProvider.get(), quizAttemptCacheProvider.get(), topRankingLeaderBoardUseCaseProvider.get(), sessionCacheProvider.get());
  }

  /**
   * The only way to obtain this factory, since the constructor is private. It stores the providers
   * without calling them.
   */
  public static GetOverviewCardList_Factory create(
      Provider<QuizRepository> quizRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider, Provider<Store> storeProvider,
      Provider<QuizAttemptCache> quizAttemptCacheProvider,
      Provider<TopRankingLeaderBoardUseCase> topRankingLeaderBoardUseCaseProvider,
      Provider<SessionCache> sessionCacheProvider) {
    return new GetOverviewCardList_Factory(quizRepositoryProvider, sessionRepositoryProvider, storeProvider, quizAttemptCacheProvider, topRankingLeaderBoardUseCaseProvider, sessionCacheProvider);
  }

  /**
   * Builds the use case directly from concrete dependencies. get() funnels through here so the
   * constructor call is written in one place.
   */
  public static GetOverviewCardList newInstance(QuizRepository quizRepository,
      SessionRepository sessionRepository, Store store, QuizAttemptCache quizAttemptCache,
      TopRankingLeaderBoardUseCase topRankingLeaderBoardUseCase, SessionCache sessionCache) {
    return new GetOverviewCardList(quizRepository, sessionRepository, store, quizAttemptCache, topRankingLeaderBoardUseCase, sessionCache);
  }
}
