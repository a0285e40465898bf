/*
 * Supplies LeaderBoardViewModel to Dagger from six providers: a SavedStateHandle, the leaderboard
 * repository, the overview and ranking leaderboard use cases, the session cache and the store.
 * create keeps the providers, get resolves them in that order, and newInstance calls the view
 * model constructor with the six values.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.quizcore.core.business.Store;
import com.bradara.calmetra.quizcore.core.preference.SessionCache;
import com.bradara.calmetra.quizcore.leaderboard.business.interactor.LeaderBoardRankingUseCase;
import com.bradara.calmetra.quizcore.leaderboard.business.repository.LeaderBoardRepository;
import com.bradara.calmetra.quizcore.overview.business.interactor.OverViewLeaderBoardUseCase;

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
public final class LeaderBoardViewModel_Factory implements Factory<LeaderBoardViewModel> {
  // The SavedStateHandle is the first constructor argument. Any change to argument order in get,
  // create or newInstance has to follow the constructor's order.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LeaderBoardRepository> leaderBoardRepositoryProvider;

  private final Provider<OverViewLeaderBoardUseCase> overViewLeaderBoardUseCaseProvider;

  // Fills the fourth constructor argument, placed after the overview use case and before the
  // session cache.
  private final Provider<LeaderBoardRankingUseCase> rankingLeaderBoardUseCaseProvider;

  private final Provider<SessionCache> sessionCacheProvider;

  private final Provider<Store> storeProvider;

  private LeaderBoardViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LeaderBoardRepository> leaderBoardRepositoryProvider,
      Provider<OverViewLeaderBoardUseCase> overViewLeaderBoardUseCaseProvider,
      Provider<LeaderBoardRankingUseCase> rankingLeaderBoardUseCaseProvider,
      Provider<SessionCache> sessionCacheProvider, Provider<Store> storeProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.leaderBoardRepositoryProvider = leaderBoardRepositoryProvider;
    this.overViewLeaderBoardUseCaseProvider = overViewLeaderBoardUseCaseProvider;
    this.rankingLeaderBoardUseCaseProvider = rankingLeaderBoardUseCaseProvider;
    this.sessionCacheProvider = sessionCacheProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public LeaderBoardViewModel get() {
    // All six providers are resolved on every call, so each view model receives whatever each
    // binding yields at that moment. A failure in any provider stops construction before the
    // constructor runs.
    return newInstance(savedStateHandleProvider.get(), leaderBoardRepositoryProvider.get(), overViewLeaderBoardUseCaseProvider.get(), rankingLeaderBoardUseCaseProvider.get(), sessionCacheProvider.get(), storeProvider.get());
  }

  // Only stores the six providers. Nothing is resolved until get is called.
  public static LeaderBoardViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LeaderBoardRepository> leaderBoardRepositoryProvider,
      Provider<OverViewLeaderBoardUseCase> overViewLeaderBoardUseCaseProvider,
      Provider<LeaderBoardRankingUseCase> rankingLeaderBoardUseCaseProvider,
      Provider<SessionCache> sessionCacheProvider, Provider<Store> storeProvider) {
    return new LeaderBoardViewModel_Factory(savedStateHandleProvider, leaderBoardRepositoryProvider, overViewLeaderBoardUseCaseProvider, rankingLeaderBoardUseCaseProvider, sessionCacheProvider, storeProvider);
  }

  // This static entry builds the view model from ready values, skipping the providers.
  public static LeaderBoardViewModel newInstance(SavedStateHandle savedStateHandle,
      LeaderBoardRepository leaderBoardRepository,
      OverViewLeaderBoardUseCase overViewLeaderBoardUseCase,
      LeaderBoardRankingUseCase rankingLeaderBoardUseCase, SessionCache sessionCache, Store store) {
    return new LeaderBoardViewModel(savedStateHandle, leaderBoardRepository, overViewLeaderBoardUseCase, rankingLeaderBoardUseCase, sessionCache, store);
  }
}
