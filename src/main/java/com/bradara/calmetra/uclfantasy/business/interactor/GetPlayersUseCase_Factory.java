/*
 * Produces GetPlayersUseCase instances backed by a PlayerRepository. It uses the same source type
 * as the GetPlayer factory in this package, but each factory keeps its own provider reference.
 */
package com.bradara.calmetra.uclfantasy.business.interactor;

import com.bradara.calmetra.uclfantasy.framework.datasource.repository.PlayerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPlayersUseCase_Factory implements Factory<GetPlayersUseCase> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  private GetPlayersUseCase_Factory(Provider<PlayerRepository> playerRepositoryProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
  }

  @Override
  public GetPlayersUseCase get() {
    // Two calls to get() give two separate use case objects, each built from its own provider
    // lookup.
    return newInstance(playerRepositoryProvider.get());
  }

  public static GetPlayersUseCase_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider) {
    return new GetPlayersUseCase_Factory(playerRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository; it never touches a
   * provider.
   */
  public static GetPlayersUseCase newInstance(PlayerRepository playerRepository) {
    return new GetPlayersUseCase(playerRepository);
  }
}
