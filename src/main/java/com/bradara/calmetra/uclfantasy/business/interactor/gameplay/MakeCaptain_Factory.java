/*
 * Supplies MakeCaptain objects to Dagger. The factory keeps one GameplayRepository provider and
 * turns each get call into a new MakeCaptain built around the repository that provider returns.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay;

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A Dagger {@link Factory} that creates {@link MakeCaptain} instances.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MakeCaptain_Factory implements Factory<MakeCaptain> {
  // Read only in get, once per call.
  private final Provider<GameplayRepository> gameplayRepositoryProvider;

  private MakeCaptain_Factory(Provider<GameplayRepository> gameplayRepositoryProvider) {
    this.gameplayRepositoryProvider = gameplayRepositoryProvider;
  }

  @Override
  public MakeCaptain get() {
    return newInstance(gameplayRepositoryProvider.get());
  }

  public static MakeCaptain_Factory create(
      Provider<GameplayRepository> gameplayRepositoryProvider) {
    return new MakeCaptain_Factory(gameplayRepositoryProvider);
  }

  // Static construction path for callers that already hold a repository and need no provider.
  public static MakeCaptain newInstance(GameplayRepository gameplayRepository) {
    return new MakeCaptain(gameplayRepository);
  }
}
