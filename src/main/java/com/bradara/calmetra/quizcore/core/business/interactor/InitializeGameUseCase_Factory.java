/*
 * Builds InitializeGameUseCase objects from three collaborators: a session repository, a feed
 * repository and the shared Store. create captures one provider for each, and get resolves them
 * and passes the results to newInstance, which calls the use case constructor with the same order
 * of arguments. Each get returns a new use case object.
 */
package com.bradara.calmetra.quizcore.core.business.interactor;

import com.bradara.calmetra.quizcore.core.business.Store;
import com.bradara.calmetra.quizcore.core.business.repository.FeedRepository;
import com.bradara.calmetra.quizcore.core.business.repository.SessionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InitializeGameUseCase_Factory implements Factory<InitializeGameUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  /**
   * This is the same Store type that Store_Factory constructs, so this use case depends on the
   * config and translation cache sources only through Store.
   */
  private final Provider<Store> storeProvider;

  private InitializeGameUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider, Provider<Store> storeProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public InitializeGameUseCase get() {
    // Java evaluates these arguments left to right, so session, then feed, then store are
    // resolved. If one provider throws, the providers after it are not called and no use case is
    // built.
    return newInstance(sessionRepositoryProvider.get(), feedRepositoryProvider.get(), storeProvider.get());
  }

  public static InitializeGameUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider, Provider<Store> storeProvider) {
    return new InitializeGameUseCase_Factory(sessionRepositoryProvider, feedRepositoryProvider, storeProvider);
  }

  public static InitializeGameUseCase newInstance(SessionRepository sessionRepository,
      FeedRepository feedRepository, Store store) {
    return new InitializeGameUseCase(sessionRepository, feedRepository, store);
  }
}
