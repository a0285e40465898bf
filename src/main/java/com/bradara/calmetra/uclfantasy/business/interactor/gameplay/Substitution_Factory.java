/*
 * Builds Substitution objects for dependency injection from one GameplayRepository provider.
 * create wraps the provider, and get asks it for a repository and hands that to newInstance, which
 * calls the Substitution constructor. As a result, every get call yields a new Substitution.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay;

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Substitution_Factory implements Factory<Substitution> {
  private final Provider<GameplayRepository> gameplayRepositoryProvider;

  private Substitution_Factory(Provider<GameplayRepository> gameplayRepositoryProvider) {
    this.gameplayRepositoryProvider = gameplayRepositoryProvider;
  }

  @Override
  public Substitution get() {
    // The repository is fetched here, at get time, and not when the factory is created.
    return newInstance(gameplayRepositoryProvider.get());
  }

  public static Substitution_Factory create(
      Provider<GameplayRepository> gameplayRepositoryProvider) {
    return new Substitution_Factory(gameplayRepositoryProvider);
  }

  public static Substitution newInstance(GameplayRepository gameplayRepository) {
    return new Substitution(gameplayRepository);
  }
}
