/*
 * Builds MVICreateTeamViewModel for Dagger from eleven dependency providers. create stores the
 * providers, and each get reads one value from every provider and forwards them to newInstance,
 * which calls the view model constructor. The same eleven parameters appear in the same order in
 * the private constructor, create, newInstance and the constructor call. Adding, removing or
 * reordering a dependency therefore means changing all four together.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team;

import android.content.Context;

import com.bradara.calmetra.uclfantasy.business.GameState;
import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.calmetra.uclfantasy.business.interactor.CacheTeamInfoUseCase;
import com.bradara.calmetra.uclfantasy.business.interactor.GetLocalPlayers;
import com.bradara.calmetra.uclfantasy.business.interactor.GetROIPlayersUseCase;
import com.bradara.calmetra.uclfantasy.business.interactor.ValidateTeamName;
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.SaveTeamUseCase;
import com.bradara.calmetra.uclfantasy.framework.ui.BudgetTooltipMessageUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MVICreateTeamViewModel_Factory implements Factory<MVICreateTeamViewModel> {
  // Every provider field is final and set once in the constructor. None is read until get runs.
  private final Provider<TeamManager> teamManagerProvider;

  private final Provider<GetROIPlayersUseCase> getROIPlayersUseCaseProvider;

  private final Provider<Store> storeProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<GetLocalPlayers> getLocalPlayersProvider;

  private final Provider<ValidateTeamName> validateTeamNameProvider;

  private final Provider<SaveTeamUseCase> saveTeamUseCaseProvider;

  private final Provider<BudgetTooltipMessageUtils> budgetTooltipMessageUtilsProvider;

  private final Provider<CacheTeamInfoUseCase> cacheTeamInfoUseCaseProvider;

  private final Provider<GameState> gameStateProvider;

  // Passed through unchanged. Which Context arrives depends on the binding that supplies this
  // provider.
  private final Provider<Context> contextProvider;

  // Private, so the only way in is create, which forwards its arguments in the same order.
  private MVICreateTeamViewModel_Factory(Provider<TeamManager> teamManagerProvider,
      Provider<GetROIPlayersUseCase> getROIPlayersUseCaseProvider, Provider<Store> storeProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<GetLocalPlayers> getLocalPlayersProvider,
      Provider<ValidateTeamName> validateTeamNameProvider,
      Provider<SaveTeamUseCase> saveTeamUseCaseProvider,
      Provider<BudgetTooltipMessageUtils> budgetTooltipMessageUtilsProvider,
      Provider<CacheTeamInfoUseCase> cacheTeamInfoUseCaseProvider,
      Provider<GameState> gameStateProvider, Provider<Context> contextProvider) {
    this.teamManagerProvider = teamManagerProvider;
    this.getROIPlayersUseCaseProvider = getROIPlayersUseCaseProvider;
    this.storeProvider = storeProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.getLocalPlayersProvider = getLocalPlayersProvider;
    this.validateTeamNameProvider = validateTeamNameProvider;
    this.saveTeamUseCaseProvider = saveTeamUseCaseProvider;
    this.budgetTooltipMessageUtilsProvider = budgetTooltipMessageUtilsProvider;
    this.cacheTeamInfoUseCaseProvider = cacheTeamInfoUseCaseProvider;
    this.gameStateProvider = gameStateProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MVICreateTeamViewModel get() {
    // Each provider is queried exactly once per call, in declaration order. A provider that builds
    // new objects therefore gives each view model its own copies.
    return newInstance(teamManagerProvider.get(), getROIPlayersUseCaseProvider.get(), storeProvider.get(), preferenceManagerProvider.get(), getLocalPlayersProvider.get(), validateTeamNameProvider.get(), saveTeamUseCaseProvider.get(), budgetTooltipMessageUtilsProvider.get(), cacheTeamInfoUseCaseProvider.get(), gameStateProvider.get(), contextProvider.get());
  }

  // Returns a new factory on every call. Unlike the key-module factory, there is no shared
  // singleton here.
  public static MVICreateTeamViewModel_Factory create(
      Provider<TeamManager> teamManagerProvider,
      Provider<GetROIPlayersUseCase> getROIPlayersUseCaseProvider,
      Provider<Store> storeProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<GetLocalPlayers> getLocalPlayersProvider,
      Provider<ValidateTeamName> validateTeamNameProvider,
      Provider<SaveTeamUseCase> saveTeamUseCaseProvider,
      Provider<BudgetTooltipMessageUtils> budgetTooltipMessageUtilsProvider,
      Provider<CacheTeamInfoUseCase> cacheTeamInfoUseCaseProvider,
      Provider<GameState> gameStateProvider, Provider<Context> contextProvider) {
    return new MVICreateTeamViewModel_Factory(teamManagerProvider, getROIPlayersUseCaseProvider, storeProvider, preferenceManagerProvider, getLocalPlayersProvider, validateTeamNameProvider, saveTeamUseCaseProvider, budgetTooltipMessageUtilsProvider, cacheTeamInfoUseCaseProvider, gameStateProvider, contextProvider);
  }

  // Static, so code that already holds the dependencies can build the view model without
  // providers. It checks nothing itself, so a null argument reaches the constructor unchanged.
  public static MVICreateTeamViewModel newInstance(TeamManager teamManager,
      GetROIPlayersUseCase getROIPlayersUseCase, Store store, PreferenceManager preferenceManager,
      GetLocalPlayers getLocalPlayers, ValidateTeamName validateTeamName,
      SaveTeamUseCase saveTeamUseCase, BudgetTooltipMessageUtils budgetTooltipMessageUtils,
      CacheTeamInfoUseCase cacheTeamInfoUseCase, GameState gameState, Context context) {
    // All eleven parameter types differ, so an argument out of step with the constructor shows up
    // as a compile error rather than as silently miswired objects.
    return new MVICreateTeamViewModel(teamManager, getROIPlayersUseCase, store, preferenceManager, getLocalPlayers, validateTeamName, saveTeamUseCase, budgetTooltipMessageUtils, cacheTeamInfoUseCase, gameState, context);
  }
}
