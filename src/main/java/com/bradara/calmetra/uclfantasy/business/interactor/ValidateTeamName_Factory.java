/*
 * Provides ValidateTeamName objects, each constructed around the GameplayRepository that the
 * stored provider yields when get() runs.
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
public final class ValidateTeamName_Factory implements Factory<ValidateTeamName> {
  private final Provider<GameplayRepository> gameplayRepositoryProvider;

  /**
   * Private; create() is the public way in, and it only stores the provider without calling it.
   */
  private ValidateTeamName_Factory(Provider<GameplayRepository> gameplayRepositoryProvider) {
    this.gameplayRepositoryProvider = gameplayRepositoryProvider;
  }

  @Override
  public ValidateTeamName get() {
    // No caching and no checks: one provider lookup and one new ValidateTeamName per call.
    return newInstance(gameplayRepositoryProvider.get());
  }

  public static ValidateTeamName_Factory create(
      Provider<GameplayRepository> gameplayRepositoryProvider) {
    return new ValidateTeamName_Factory(gameplayRepositoryProvider);
  }

  /**
   * Bypasses providers; the repository goes straight to the constructor.
   */
  public static ValidateTeamName newInstance(GameplayRepository gameplayRepository) {
    return new ValidateTeamName(gameplayRepository);
  }
}
