/*
 * Dagger factory for UserGameDetailsUseCase with providers for a QuizRepository and a
 * SessionCache. get pulls from both providers in constructor order and calls newInstance. No state
 * is kept between calls, so every get yields a separate use case.
 */
package com.bradara.calmetra.quizcore.gamequiz.business.interactor;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserGameDetailsUseCase_Factory implements Factory<UserGameDetailsUseCase> {
  // Both provider fields are final and set only by the private constructor.
  private final Provider<QuizRepository> quizRepositoryProvider;

  private final Provider<SessionCache> sessionCacheProvider;

  private UserGameDetailsUseCase_Factory(Provider<QuizRepository> quizRepositoryProvider,
      Provider<SessionCache> sessionCacheProvider) {
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.sessionCacheProvider = sessionCacheProvider;
  }

  @Override
  public UserGameDetailsUseCase get() {
    // The repository is resolved before the session cache. If the first provider throws, the
    // second is never queried.
    return newInstance(quizRepositoryProvider.get(), sessionCacheProvider.get());
  }

  public static UserGameDetailsUseCase_Factory create(
      Provider<QuizRepository> quizRepositoryProvider,
      Provider<SessionCache> sessionCacheProvider) {
    // Wraps the two providers without resolving them; resolution waits until get is called.
    return new UserGameDetailsUseCase_Factory(quizRepositoryProvider, sessionCacheProvider);
  }

  public static UserGameDetailsUseCase newInstance(QuizRepository quizRepository,
      SessionCache sessionCache) {
    // Direct constructor call for building the use case from ready instances.
    return new UserGameDetailsUseCase(quizRepository, sessionCache);
  }
}
