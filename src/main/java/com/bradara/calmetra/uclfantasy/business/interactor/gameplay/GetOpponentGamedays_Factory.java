/*
 * Supplies GetOpponentGamedays objects to Dagger, pairing each with a GameplayRepository taken
 * from the provider passed to create.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay;

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A Dagger {@link Factory} that creates {@link GetOpponentGamedays} instances.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetOpponentGamedays_Factory implements Factory<GetOpponentGamedays> {
  // Resolved lazily: the constructor only stores it, and a repository is first requested when get
  // is called.
  private final Provider<GameplayRepository> gameplayRepositoryProvider;

  private GetOpponentGamedays_Factory(Provider<GameplayRepository> gameplayRepositoryProvider) {
    this.gameplayRepositoryProvider = gameplayRepositoryProvider;
  }

  @Override
  public GetOpponentGamedays get() {
    return newInstance(gameplayRepositoryProvider.get());
  }

  // Public entry point in place of the private constructor. It does not check the provider, so a
  // null one fails only when get dereferences it.
  public static GetOpponentGamedays_Factory create(
      Provider<GameplayRepository> gameplayRepositoryProvider) {
    return new GetOpponentGamedays_Factory(gameplayRepositoryProvider);
  }

  public static GetOpponentGamedays newInstance(GameplayRepository gameplayRepository) {
    return new GetOpponentGamedays(gameplayRepository);
  }
}
