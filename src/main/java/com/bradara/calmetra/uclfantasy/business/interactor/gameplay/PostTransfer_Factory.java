/*
 * Makes PostTransfer objects for Dagger from one GameplayRepository provider held by the factory.
 * get asks the provider for a repository and builds the use case with it through newInstance.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay;

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A Dagger {@link Factory} that creates {@link PostTransfer} instances.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostTransfer_Factory implements Factory<PostTransfer> {
  private final Provider<GameplayRepository> gameplayRepositoryProvider;

  private PostTransfer_Factory(Provider<GameplayRepository> gameplayRepositoryProvider) {
    this.gameplayRepositoryProvider = gameplayRepositoryProvider;
  }

  @Override
  public PostTransfer get() {
    return newInstance(gameplayRepositoryProvider.get());
  }

  // The constructor is private, so factories are obtained only here. The provider is neither
  // checked nor called at this point.
  public static PostTransfer_Factory create(
      Provider<GameplayRepository> gameplayRepositoryProvider) {
    return new PostTransfer_Factory(gameplayRepositoryProvider);
  }

  public static PostTransfer newInstance(GameplayRepository gameplayRepository) {
    // Usable without Dagger when a repository is already available.
    return new PostTransfer(gameplayRepository);
  }
}
