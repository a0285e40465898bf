/*
 * Creates PostBooster objects for Dagger. create captures a GameplayRepository provider, and get
 * resolves a repository from it and passes it to newInstance to call the constructor.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay;

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A Dagger {@link Factory} that creates {@link PostBooster} instances.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostBooster_Factory implements Factory<PostBooster> {
  // Set once in the private constructor and never reassigned.
  private final Provider<GameplayRepository> gameplayRepositoryProvider;

  private PostBooster_Factory(Provider<GameplayRepository> gameplayRepositoryProvider) {
    this.gameplayRepositoryProvider = gameplayRepositoryProvider;
  }

  @Override
  public PostBooster get() {
    // Each call builds a separate PostBooster. Whether they share a repository is left to the
    // provider's binding.
    return newInstance(gameplayRepositoryProvider.get());
  }

  public static PostBooster_Factory create(
      Provider<GameplayRepository> gameplayRepositoryProvider) {
    return new PostBooster_Factory(gameplayRepositoryProvider);
  }

  public static PostBooster newInstance(GameplayRepository gameplayRepository) {
    return new PostBooster(gameplayRepository);
  }
}
