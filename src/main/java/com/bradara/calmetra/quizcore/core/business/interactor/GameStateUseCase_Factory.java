/*
 * Supplies GameStateUseCase objects backed by a QuizRepository from the gamequiz package. create
 * stores the repository provider, and each get resolves it and passes the repository to
 * newInstance, which always builds a new use case. newInstance can also be called directly with a
 * repository that is already in hand.
 */
package com.bradara.calmetra.quizcore.core.business.interactor;

import com.bradara.calmetra.quizcore.gamequiz.business.repository.QuizRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GameStateUseCase_Factory implements Factory<GameStateUseCase> {
  private final Provider<QuizRepository> quizRepositoryProvider;

  private GameStateUseCase_Factory(Provider<QuizRepository> quizRepositoryProvider) {
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  @Override
  public GameStateUseCase get() {
    // The repository is resolved at call time rather than when create runs, so the provider's own
    // scope decides whether it is shared.
    return newInstance(quizRepositoryProvider.get());
  }

  public static GameStateUseCase_Factory create(
      Provider<QuizRepository> quizRepositoryProvider) {
    return new GameStateUseCase_Factory(quizRepositoryProvider);
  }

  public static GameStateUseCase newInstance(QuizRepository quizRepository) {
    return new GameStateUseCase(quizRepository);
  }
}
