/*
 * Dagger factory for QuizScoredCardUseCase. It keeps a single QuizRepository provider and, on each
 * get, builds a new use case around whatever repository that provider returns.
 */
package com.bradara.calmetra.quizcore.gamequiz.business.interactor;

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
public final class QuizScoredCardUseCase_Factory implements Factory<QuizScoredCardUseCase> {
  private final Provider<QuizRepository> quizRepositoryProvider;

  private QuizScoredCardUseCase_Factory(Provider<QuizRepository> quizRepositoryProvider) {
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  @Override
  public QuizScoredCardUseCase get() {
    // The provider is queried again on every call, and the factory holds no use case of its own.
    return newInstance(quizRepositoryProvider.get());
  }

  public static QuizScoredCardUseCase_Factory create(
      Provider<QuizRepository> quizRepositoryProvider) {
    // Sole public way to make this factory, since the constructor is private.
    return new QuizScoredCardUseCase_Factory(quizRepositoryProvider);
  }

  public static QuizScoredCardUseCase newInstance(QuizRepository quizRepository) {
    // Direct construction path that needs no provider.
    return new QuizScoredCardUseCase(quizRepository);
  }
}
