/*
 * Dagger factory for GetUserDetailUseCase, holding providers for a SessionCacheImpl and a
 * QuizRepository. get resolves the session cache first and the repository second, then constructs
 * the use case through newInstance. Nothing is cached between calls, so each get returns a new
 * object.
 */
package com.bradara.calmetra.quizcore.gamequiz.business.interactor;

import com.bradara.calmetra.quizcore.core.preference.SessionCacheImpl;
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
public final class GetUserDetailUseCase_Factory implements Factory<GetUserDetailUseCase> {
  // Typed to the concrete SessionCacheImpl rather than the SessionCache type used by the other use
  // case factories here. The graph must therefore be able to supply that concrete class.
  private final Provider<SessionCacheImpl> sessionCacheImplProvider;

  private final Provider<QuizRepository> quizRepositoryProvider;

  private GetUserDetailUseCase_Factory(Provider<SessionCacheImpl> sessionCacheImplProvider,
      Provider<QuizRepository> quizRepositoryProvider) {
    this.sessionCacheImplProvider = sessionCacheImplProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  @Override
  public GetUserDetailUseCase get() {
    // Provider order matches the constructor: session cache first, then repository.
    return newInstance(sessionCacheImplProvider.get(), quizRepositoryProvider.get());
  }

  public static GetUserDetailUseCase_Factory create(
      Provider<SessionCacheImpl> sessionCacheImplProvider,
      Provider<QuizRepository> quizRepositoryProvider) {
    return new GetUserDetailUseCase_Factory(sessionCacheImplProvider, quizRepositoryProvider);
  }

  // Builds the use case from instances already at hand, skipping both providers.
  public static GetUserDetailUseCase newInstance(SessionCacheImpl sessionCache,
      QuizRepository quizRepository) {
    return new GetUserDetailUseCase(sessionCache, quizRepository);
  }
}
