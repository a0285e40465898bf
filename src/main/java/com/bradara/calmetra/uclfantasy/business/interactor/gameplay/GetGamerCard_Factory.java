/*
 * Builds GetGamerCard objects for Dagger from a single GameplayRepository provider. create stores
 * the provider, and get resolves a repository and passes it to newInstance, which calls the
 * constructor.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay;

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A Dagger {@link Factory} that creates {@link GetGamerCard} instances.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetGamerCard_Factory implements Factory<GetGamerCard> {
  // Final and set only in the private constructor, so a factory stays tied to one provider.
  private final Provider<GameplayRepository> gameplayRepositoryProvider;

  private GetGamerCard_Factory(Provider<GameplayRepository> gameplayRepositoryProvider) {
    this.gameplayRepositoryProvider = gameplayRepositoryProvider;
  }

  @Override
  public GetGamerCard get() {
    // Creates a new GetGamerCard on every call. Only the repository can be shared between calls,
    // depending on how its provider is bound.
    return newInstance(gameplayRepositoryProvider.get());
  }

  public static GetGamerCard_Factory create(
      Provider<GameplayRepository> gameplayRepositoryProvider) {
    return new GetGamerCard_Factory(gameplayRepositoryProvider);
  }

  public static GetGamerCard newInstance(GameplayRepository gameplayRepository) {
    return new GetGamerCard(gameplayRepository);
  }
}
