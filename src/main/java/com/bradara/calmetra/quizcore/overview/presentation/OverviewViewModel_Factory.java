/*
 * Supplies OverviewViewModel to Dagger from six providers covering saved state, the overview card
 * list source, the store, two caches and the quiz-settling use case. create wraps the providers in
 * a factory. Each get resolves all six in constructor order and passes them to newInstance, which
 * performs the construction. Nothing is cached, so every get call returns a new view model.
 */
package com.bradara.calmetra.quizcore.overview.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.quizcore.core.business.Store;
import com.bradara.calmetra.quizcore.core.preference.QuizAttemptCache;
import com.bradara.calmetra.quizcore.core.preference.SessionCache;
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.SettleQuizUseCase;
import com.bradara.calmetra.quizcore.overview.business.interactor.GetOverviewCardList;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A provider-instance holder that provides {@link OverviewViewModel}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OverviewViewModel_Factory implements Factory<OverviewViewModel> {
  /**
   * SavedStateHandle is resolved on each get like the other dependencies, so each view model
   * receives whatever handle this provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetOverviewCardList> getOverviewCardListProvider;

  private final Provider<Store> storeProvider;

  private final Provider<SessionCache> sessionCacheProvider;

  private final Provider<QuizAttemptCache> quizAttemptCacheProvider;

  private final Provider<SettleQuizUseCase> settleQuizUseCaseProvider;

  private OverviewViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetOverviewCardList> getOverviewCardListProvider, Provider<Store> storeProvider,
      Provider<SessionCache> sessionCacheProvider,
      Provider<QuizAttemptCache> quizAttemptCacheProvider,
      Provider<SettleQuizUseCase> settleQuizUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getOverviewCardListProvider = getOverviewCardListProvider;
    this.storeProvider = storeProvider;
    this.sessionCacheProvider = sessionCacheProvider;
    this.quizAttemptCacheProvider = quizAttemptCacheProvider;
    this.settleQuizUseCaseProvider = settleQuizUseCaseProvider;
  }

  @Override
  public OverviewViewModel get() {
    // Providers are called left to right in constructor order: saved state, card list, store,
    // session cache, attempt cache, then settle use case. If any provider throws, the later ones
    // are not called and no view model is built.
    return newInstance(savedStateHandleProvider.get(), getOverviewCardListProvider.get(), storeProvider.get(), sessionCacheProvider.get(), quizAttemptCacheProvider.get(), settleQuizUseCaseProvider.get());
  }

  public static OverviewViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetOverviewCardList> getOverviewCardListProvider, Provider<Store> storeProvider,
      Provider<SessionCache> sessionCacheProvider,
      Provider<QuizAttemptCache> quizAttemptCacheProvider,
      Provider<SettleQuizUseCase> settleQuizUseCaseProvider) {
    return new OverviewViewModel_Factory(savedStateHandleProvider, getOverviewCardListProvider, storeProvider, sessionCacheProvider, quizAttemptCacheProvider, settleQuizUseCaseProvider);
  }

  /**
   * Lets code that already holds all six dependencies build the view model without going through
   * providers.
   */
  public static OverviewViewModel newInstance(SavedStateHandle savedStateHandle,
      GetOverviewCardList getOverviewCardList, Store store, SessionCache sessionCache,
      QuizAttemptCache quizAttemptCache, SettleQuizUseCase settleQuizUseCase) {
    return new OverviewViewModel(savedStateHandle, getOverviewCardList, store, sessionCache, quizAttemptCache, settleQuizUseCase);
  }
}
