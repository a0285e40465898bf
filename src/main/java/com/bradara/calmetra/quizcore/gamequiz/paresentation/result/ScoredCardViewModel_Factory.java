/*
 * Builds ScoredCardViewModel instances for Dagger from six providers. create stores the providers
 * once, and each get call then asks every provider for a value and hands the six values to
 * newInstance, which calls the view model constructor. The constructor is private, so create is
 * the only way to obtain a factory, and newInstance can also be called directly with ready values.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.result;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.quizcore.core.business.Store;
import com.bradara.calmetra.quizcore.core.business.interactor.GameStateUseCase;
import com.bradara.calmetra.quizcore.core.preference.QuizAttemptCache;
import com.bradara.calmetra.quizcore.core.preference.SessionCache;
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.QuizScoredCardUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ScoredCardViewModel_Factory implements Factory<ScoredCardViewModel> {
  /**
   * Each provider is asked again on every get call, so whether view models share an instance
   * depends on the scope of each binding, not on this factory.
   */
  private final Provider<Store> storeProvider;

  private final Provider<SessionCache> sessionCacheProvider;

  private final Provider<QuizAttemptCache> quizAttemptCacheProvider;

  private final Provider<GameStateUseCase> gameStateUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<QuizScoredCardUseCase> scoredCardUseCaseProvider;

  private ScoredCardViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QuizScoredCardUseCase> scoredCardUseCaseProvider,
      Provider<Store> storeProvider,
      Provider<SessionCache> sessionCacheProvider,
      Provider<QuizAttemptCache> quizAttemptCacheProvider,
      Provider<GameStateUseCase> gameStateUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scoredCardUseCaseProvider = scoredCardUseCaseProvider;
    this.storeProvider = storeProvider;
    this.sessionCacheProvider = sessionCacheProvider;
    this.quizAttemptCacheProvider = quizAttemptCacheProvider;
    this.gameStateUseCaseProvider = gameStateUseCaseProvider;
  }

  @Override
  public ScoredCardViewModel get() {
    // The argument order must match the ScoredCardViewModel constructor: saved state handle,
    // scored-card use case, store, session cache, attempt cache, then game state use case, which
    // differs from the order in which the fields are declared.
    return newInstance(savedStateHandleProvider.get(), scoredCardUseCaseProvider.get(), storeProvider.get(), sessionCacheProvider.get(), quizAttemptCacheProvider.get(), gameStateUseCaseProvider.get());
  }

  public static ScoredCardViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QuizScoredCardUseCase> scoredCardUseCaseProvider,
      Provider<Store> storeProvider,
      Provider<SessionCache> sessionCacheProvider,
      Provider<QuizAttemptCache> quizAttemptCacheProvider,
      Provider<GameStateUseCase> gameStateUseCaseProvider) {
    return new ScoredCardViewModel_Factory(savedStateHandleProvider, scoredCardUseCaseProvider, storeProvider, sessionCacheProvider, quizAttemptCacheProvider, gameStateUseCaseProvider);
  }

  /**
   * Builds the view model without any provider lookup, so callers such as tests can supply
   * instances directly.
   */
  public static ScoredCardViewModel newInstance(SavedStateHandle savedStateHandle,
      QuizScoredCardUseCase scoredCardUseCase, Store store,
      SessionCache sessionCache,
      QuizAttemptCache quizAttemptCache,
      GameStateUseCase gameStateUseCase) {
    return new ScoredCardViewModel(savedStateHandle, scoredCardUseCase, store, sessionCache, quizAttemptCache, gameStateUseCase);
  }
}
