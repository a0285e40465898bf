/*
 * Dagger factory for QuizGameUseCase that pairs a QuizRepository provider with a SessionCache
 * provider. create stores both providers. get asks each of them for a value on every call and
 * passes the values to newInstance, so each call returns a new use case.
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
public final class QuizGameUseCase_Factory implements Factory<QuizGameUseCase> {
  private final Provider<QuizRepository> quizRepositoryProvider;

  private final Provider<SessionCache> sessionCacheProvider;

  private QuizGameUseCase_Factory(Provider<QuizRepository> quizRepositoryProvider,
      Provider<SessionCache> sessionCacheProvider) {
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.sessionCacheProvider = sessionCacheProvider;
  }

  @Override
  public QuizGameUseCase get() {
    // The repository comes first here, the reverse of GetUserDetailUseCase_Factory, because the
    // order follows this use case's constructor.
    return newInstance(quizRepositoryProvider.get(), sessionCacheProvider.get());
  }

  public static QuizGameUseCase_Factory create(Provider<QuizRepository> quizRepositoryProvider,
      Provider<SessionCache> sessionCacheProvider) {
    // The private constructor leaves this static method as the only way in.
    return new QuizGameUseCase_Factory(quizRepositoryProvider, sessionCacheProvider);
  }

  public static QuizGameUseCase newInstance(QuizRepository quizRepository,
      SessionCache sessionCache) {
    // Can be called on its own to build the use case from existing instances.
    return new QuizGameUseCase(quizRepository, sessionCache);
  }
}
