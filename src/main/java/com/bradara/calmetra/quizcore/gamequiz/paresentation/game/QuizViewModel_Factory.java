/*
 * Builds QuizViewModel instances for Dagger and Hilt from nine dependency providers: a
 * SavedStateHandle, the quiz repository, five use cases and two caches. create wraps the providers
 * in a factory, get pulls one value from each provider and passes them to newInstance, and
 * newInstance calls the view model constructor directly. The factory holds no state beyond the
 * providers, so each get call yields a new QuizViewModel.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.quizcore.core.preference.QuizAttemptCache;
import com.bradara.calmetra.quizcore.core.preference.SessionCache;
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.BoosterApplyUseCase;
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.GetUserDetailUseCase;
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.QuizGameUseCase;
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.SettleQuizUseCase;
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.StartUpGameUseCase;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuizViewModel_Factory implements Factory<QuizViewModel> {
  // Each provider field is read once per get call. The factory never stores what a provider
  // returns.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<QuizRepository> quizRepositoryProvider;

  private final Provider<SettleQuizUseCase> settleQuizUseCaseProvider;

  private final Provider<GetUserDetailUseCase> getUserDetailUseCaseProvider;

  private final Provider<StartUpGameUseCase> startUpGameUseCaseProvider;

  private final Provider<QuizGameUseCase> quizGameUseCaseProvider;

  private final Provider<BoosterApplyUseCase> onBoosterApplyProvider;

  private final Provider<SessionCache> sessionCacheProvider;

  private final Provider<QuizAttemptCache> quizAttemptCacheProvider;

  // Private, so instances come only from create. Values are matched by position, so the parameter
  // order must stay identical across this constructor, create, newInstance and the QuizViewModel
  // constructor. Swapping two providers of the same type would compile but wire the wrong
  // dependency.
  private QuizViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QuizRepository> quizRepositoryProvider,
      Provider<SettleQuizUseCase> settleQuizUseCaseProvider,
      Provider<GetUserDetailUseCase> getUserDetailUseCaseProvider,
      Provider<StartUpGameUseCase> startUpGameUseCaseProvider,
      Provider<QuizGameUseCase> quizGameUseCaseProvider,
      Provider<BoosterApplyUseCase> onBoosterApplyProvider,
      Provider<SessionCache> sessionCacheProvider,
      Provider<QuizAttemptCache> quizAttemptCacheProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.settleQuizUseCaseProvider = settleQuizUseCaseProvider;
    this.getUserDetailUseCaseProvider = getUserDetailUseCaseProvider;
    this.startUpGameUseCaseProvider = startUpGameUseCaseProvider;
    this.quizGameUseCaseProvider = quizGameUseCaseProvider;
    this.onBoosterApplyProvider = onBoosterApplyProvider;
    this.sessionCacheProvider = sessionCacheProvider;
    this.quizAttemptCacheProvider = quizAttemptCacheProvider;
  }

  // Providers are queried in declaration order, and if any one throws, no view model is built.
  // Whether dependencies are shared between view models depends on how each provider is bound, not
  // on this class.
  @Override
  public QuizViewModel get() {
    return newInstance(savedStateHandleProvider.get(), quizRepositoryProvider.get(), settleQuizUseCaseProvider.get(), getUserDetailUseCaseProvider.get(), startUpGameUseCaseProvider.get(), quizGameUseCaseProvider.get(), onBoosterApplyProvider.get(), sessionCacheProvider.get(), quizAttemptCacheProvider.get());
  }

  // Static entry point that stores the providers without resolving them. Nothing is fetched until
  // get is called.
  public static QuizViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QuizRepository> quizRepositoryProvider,
      Provider<SettleQuizUseCase> settleQuizUseCaseProvider,
      Provider<GetUserDetailUseCase> getUserDetailUseCaseProvider,
      Provider<StartUpGameUseCase> startUpGameUseCaseProvider,
      Provider<QuizGameUseCase> quizGameUseCaseProvider,
      Provider<BoosterApplyUseCase> onBoosterApplyProvider,
      Provider<SessionCache> sessionCacheProvider,
      Provider<QuizAttemptCache> quizAttemptCacheProvider) {
    return new QuizViewModel_Factory(savedStateHandleProvider, quizRepositoryProvider, settleQuizUseCaseProvider, getUserDetailUseCaseProvider, startUpGameUseCaseProvider, quizGameUseCaseProvider, onBoosterApplyProvider, sessionCacheProvider, quizAttemptCacheProvider);
  }

  // Builds a view model from dependencies that are already resolved, bypassing the providers
  // entirely.
  public static QuizViewModel newInstance(SavedStateHandle savedStateHandle,
      QuizRepository quizRepository, SettleQuizUseCase settleQuizUseCase,
      GetUserDetailUseCase getUserDetailUseCase, StartUpGameUseCase startUpGameUseCase,
      QuizGameUseCase quizGameUseCase, BoosterApplyUseCase boosterApplyUseCase,
      SessionCache sessionCache, QuizAttemptCache quizAttemptCache) {
    // The booster use case comes through the field named onBoosterApplyProvider but binds to the
    // boosterApplyUseCase parameter.
    return new QuizViewModel(savedStateHandle, quizRepository, settleQuizUseCase, getUserDetailUseCase, startUpGameUseCase, quizGameUseCase, boosterApplyUseCase, sessionCache, quizAttemptCache);
  }
}
