/*
 * Turns a provider of PlayerROIRepository into GetROIPlayersUseCase objects. The repository is
 * resolved only when get() is called and is then handed to the use case constructor.
 */
package com.bradara.calmetra.uclfantasy.business.interactor;

import com.bradara.calmetra.uclfantasy.business.data.repository.PlayerROIRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetROIPlayersUseCase_Factory implements Factory<GetROIPlayersUseCase> {
  /**
   * Set once by the constructor and final, so a factory stays tied to one provider for its whole
   * lifetime.
   */
  private final Provider<PlayerROIRepository> playerROIRepositoryProvider;

  private GetROIPlayersUseCase_Factory(
      Provider<PlayerROIRepository> playerROIRepositoryProvider) {
    this.playerROIRepositoryProvider = playerROIRepositoryProvider;
  }

  @Override
  public GetROIPlayersUseCase get() {
    return newInstance(playerROIRepositoryProvider.get());
  }

  public static GetROIPlayersUseCase_Factory create(
      Provider<PlayerROIRepository> playerROIRepositoryProvider) {
    return new GetROIPlayersUseCase_Factory(playerROIRepositoryProvider);
  }

  /**
   * Used by get() and also callable on its own; the repository passes to the constructor
   * unchanged.
   */
  public static GetROIPlayersUseCase newInstance(PlayerROIRepository playerROIRepository) {
    return new GetROIPlayersUseCase(playerROIRepository);
  }
}
