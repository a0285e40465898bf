/*
 * Builds SaveTeamUseCase objects for dependency injection. create stores four providers, and each
 * get call pulls one value from every provider and passes them to newInstance, which calls the
 * SaveTeamUseCase constructor. No provider is asked for a value until get runs, and this class
 * caches nothing, so two get calls construct two separate use-case objects.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository;
import com.bradara.calmetra.uclfantasy.business.interactor.GetLocalPlayers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveTeamUseCase_Factory implements Factory<SaveTeamUseCase> {
  /**
   * Providers are held instead of their values, so every get call asks each of the four providers
   * again.
   */
  private final Provider<GameplayRepository> gameplayRepositoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<GetLocalPlayers> getLocalPlayersProvider;

  /**
   * Private, so instances come only from create, which takes the providers in this same order.
   */
  private SaveTeamUseCase_Factory(Provider<GameplayRepository> gameplayRepositoryProvider,
      Provider<Store> storeProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<GetLocalPlayers> getLocalPlayersProvider) {
    this.gameplayRepositoryProvider = gameplayRepositoryProvider;
    this.storeProvider = storeProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.getLocalPlayersProvider = getLocalPlayersProvider;
  }

  @Override
  public SaveTeamUseCase get() {
    // The argument order must match the SaveTeamUseCase constructor: repository, store, preference
    // manager, then local players.
    return newInstance(gameplayRepositoryProvider.get(), storeProvider.get(), preferenceManagerProvider.get(), getLocalPlayersProvider.get());
  }

  public static SaveTeamUseCase_Factory create(
      Provider<GameplayRepository> gameplayRepositoryProvider, Provider<Store> storeProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<GetLocalPlayers> getLocalPlayersProvider) {
    return new SaveTeamUseCase_Factory(gameplayRepositoryProvider, storeProvider, preferenceManagerProvider, getLocalPlayersProvider);
  }

  /**
   * Lets callers build a use case from ready values without going through any provider.
   */
  public static SaveTeamUseCase newInstance(GameplayRepository gameplayRepository, Store store,
      PreferenceManager preferenceManager, GetLocalPlayers getLocalPlayers) {
    return new SaveTeamUseCase(gameplayRepository, store, preferenceManager, getLocalPlayers);
  }
}
