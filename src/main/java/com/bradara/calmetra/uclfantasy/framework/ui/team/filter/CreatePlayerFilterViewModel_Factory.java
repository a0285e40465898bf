/*
 * Builds CreatePlayerFilterViewModel instances for Dagger from eleven providers. create stores the
 * providers once; each get call resolves every provider and hands the values, in constructor
 * order, to newInstance, which calls the view model constructor directly. newInstance is public
 * and static, so a caller that already holds all eleven values can build the view model without
 * any providers. Providers are resolved only inside get, never when the factory is built.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.uclfantasy.business.GameState;
import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.calmetra.uclfantasy.business.interactor.CacheTeamInfoUseCase;
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayersUseCase;
import com.bradara.calmetra.uclfantasy.business.interactor.GetTeams;
import com.bradara.calmetra.uclfantasy.framework.ui.PlayerPagingQueryBuilder;
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.TeamFilterDropDownLabelHelper;
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds one provider per constructor argument of the view model; the fields follow the
 * constructor's parameter order.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreatePlayerFilterViewModel_Factory implements Factory<CreatePlayerFilterViewModel> {
  // Supplies the SavedStateHandle, which newInstance passes as the first constructor argument.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TeamManager> teamManagerProvider;

  private final Provider<Store> storeProvider;

  private final Provider<GetPlayersUseCase> getPlayersUseCaseProvider;

  private final Provider<PlayerPagingQueryBuilder> playerPagingQueryBuilderProvider;

  private final Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider;

  private final Provider<CacheTeamInfoUseCase> cacheTeamInfoUseCaseProvider;

  private final Provider<GameState> gameStateProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<GetTeams> getTeamsProvider;

  private final Provider<TeamFilterDropDownLabelHelper> teamFilterDropDownLabelHelperProvider;

  // Stores the providers without calling them; the constructor is private, so factories come only
  // from create.
  private CreatePlayerFilterViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TeamManager> teamManagerProvider, Provider<Store> storeProvider,
      Provider<GetPlayersUseCase> getPlayersUseCaseProvider,
      Provider<PlayerPagingQueryBuilder> playerPagingQueryBuilderProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
      Provider<CacheTeamInfoUseCase> cacheTeamInfoUseCaseProvider,
      Provider<GameState> gameStateProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<GetTeams> getTeamsProvider,
      Provider<TeamFilterDropDownLabelHelper> teamFilterDropDownLabelHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.teamManagerProvider = teamManagerProvider;
    this.storeProvider = storeProvider;
    this.getPlayersUseCaseProvider = getPlayersUseCaseProvider;
    this.playerPagingQueryBuilderProvider = playerPagingQueryBuilderProvider;
    this.playerViewTextFormatterProvider = playerViewTextFormatterProvider;
    this.cacheTeamInfoUseCaseProvider = cacheTeamInfoUseCaseProvider;
    this.gameStateProvider = gameStateProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.getTeamsProvider = getTeamsProvider;
    this.teamFilterDropDownLabelHelperProvider = teamFilterDropDownLabelHelperProvider;
  }

  // Resolves all eleven providers on each call and builds a new view model each time; if any
  // provider's get throws, no view model is built. The argument order matches newInstance, whose
  // eleven parameter types all differ, so a swapped pair would not compile.
  @Override
  public CreatePlayerFilterViewModel get() {
    return newInstance(savedStateHandleProvider.get(), teamManagerProvider.get(), storeProvider.get(), getPlayersUseCaseProvider.get(), playerPagingQueryBuilderProvider.get(), playerViewTextFormatterProvider.get(), cacheTeamInfoUseCaseProvider.get(), gameStateProvider.get(), preferenceManagerProvider.get(), getTeamsProvider.get(), teamFilterDropDownLabelHelperProvider.get());
  }

  // Each call returns a new factory around the given providers; nothing is shared between
  // factories.
  public static CreatePlayerFilterViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TeamManager> teamManagerProvider, Provider<Store> storeProvider,
      Provider<GetPlayersUseCase> getPlayersUseCaseProvider,
      Provider<PlayerPagingQueryBuilder> playerPagingQueryBuilderProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
      Provider<CacheTeamInfoUseCase> cacheTeamInfoUseCaseProvider,
      Provider<GameState> gameStateProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<GetTeams> getTeamsProvider,
      Provider<TeamFilterDropDownLabelHelper> teamFilterDropDownLabelHelperProvider) {
    return new CreatePlayerFilterViewModel_Factory(savedStateHandleProvider, teamManagerProvider, storeProvider, getPlayersUseCaseProvider, playerPagingQueryBuilderProvider, playerViewTextFormatterProvider, cacheTeamInfoUseCaseProvider, gameStateProvider, preferenceManagerProvider, getTeamsProvider, teamFilterDropDownLabelHelperProvider);
  }

  // Calls the view model constructor directly with the given values and adds no null checks, so
  // any argument checks are the constructor's own.
  public static CreatePlayerFilterViewModel newInstance(SavedStateHandle savedStateHandle,
      TeamManager teamManager, Store store, GetPlayersUseCase getPlayersUseCase,
      PlayerPagingQueryBuilder playerPagingQueryBuilder,
      PlayerViewTextFormatter playerViewTextFormatter, CacheTeamInfoUseCase cacheTeamInfoUseCase,
      GameState gameState, PreferenceManager preferenceManager, GetTeams getTeams,
      TeamFilterDropDownLabelHelper teamFilterDropDownLabelHelper) {
    return new CreatePlayerFilterViewModel(savedStateHandle, teamManager, store, getPlayersUseCase, playerPagingQueryBuilder, playerViewTextFormatter, cacheTeamInfoUseCase, gameState, preferenceManager, getTeams, teamFilterDropDownLabelHelper);
  }
}
