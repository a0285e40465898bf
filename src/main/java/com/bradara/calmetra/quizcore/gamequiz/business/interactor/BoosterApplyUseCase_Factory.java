/*
 * Dagger factory for BoosterApplyUseCase. create wraps a QuizRepository provider. Each get call
 * asks that provider for a repository and builds a new use case from it through newInstance.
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
public final class BoosterApplyUseCase_Factory implements Factory<BoosterApplyUseCase> {
  private final Provider<QuizRepository> quizRepositoryProvider;

  private BoosterApplyUseCase_Factory(Provider<QuizRepository> quizRepositoryProvider) {
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  @Override
  public BoosterApplyUseCase get() {
    // Returns a new use case on every call. Whether the repository is shared depends on how its
    // provider is bound.
    return newInstance(quizRepositoryProvider.get());
  }

  public static BoosterApplyUseCase_Factory create(
      Provider<QuizRepository> quizRepositoryProvider) {
    // The constructor is private, so factories are obtained only through this method.
    return new BoosterApplyUseCase_Factory(quizRepositoryProvider);
  }

  public static BoosterApplyUseCase newInstance(QuizRepository quizRepository) {
    // Calls the constructor directly, so the use case can be built without any provider.
    return new BoosterApplyUseCase(quizRepository);
  }
}
