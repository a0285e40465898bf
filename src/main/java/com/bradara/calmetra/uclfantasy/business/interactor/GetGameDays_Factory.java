/*
 * Builds a GetGameDays around a GameplayRepository obtained through a Provider; create holds the
 * provider, get resolves it and hands it to newInstance, which calls the constructor.
 */
package com.bradara.calmetra.uclfantasy.business.interactor;

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetGameDays_Factory implements Factory<GetGameDays> {
  /**
   * Read only inside get, so the repository is looked up once per GetGameDays built, not once per
   * factory.
   */
  private final Provider<GameplayRepository> gameplayRepositoryProvider;

  private GetGameDays_Factory(Provider<GameplayRepository> gameplayRepositoryProvider) {
    this.gameplayRepositoryProvider = gameplayRepositoryProvider;
  }

  @Override
  public GetGameDays get() {
    return newInstance(gameplayRepositoryProvider.get());
  }

  public static GetGameDays_Factory create(
      Provider<GameplayRepository> gameplayRepositoryProvider) {
    return new GetGameDays_Factory(gameplayRepositoryProvider);
  }

  public static GetGameDays newInstance(GameplayRepository gameplayRepository) {
    return new GetGameDays(gameplayRepository);
  }
}
