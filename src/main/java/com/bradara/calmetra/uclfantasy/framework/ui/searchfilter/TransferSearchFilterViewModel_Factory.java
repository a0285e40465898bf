/*
 * Dagger factory for TransferSearchFilterViewModel. It is built once from eleven providers, and on
 * each get it asks every provider for a value and passes the eleven results to the view model
 * constructor. The static create builds the factory, while the static newInstance performs only
 * the constructor call, so code that already holds the values can make a view model without
 * providers. Provider order is the same in the fields, both static methods and the constructor
 * call, and it must match the view model's constructor parameters.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.uclfantasy.business.GameState;
import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.calmetra.uclfantasy.business.interactor.GetLocalPlayerCount;
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayersUseCase;
import com.bradara.calmetra.uclfantasy.business.interactor.GetTeams;
import com.bradara.calmetra.uclfantasy.framework.ui.PlayerPagingQueryBuilder;
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterManager;
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.TeamFilterDropDownLabelHelper;
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger reads these annotations as metadata; both carry no value here, so the binding is unscoped
 * and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransferSearchFilterViewModel_Factory implements Factory<TransferSearchFilterViewModel> {
  /**
   * Each field keeps its provider rather than a value, so dependencies are resolved anew on every
   * get instead of once when the factory is created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TeamManager> teamManagerProvider;

  private final Provider<GetPlayersUseCase> getPlayersUseCaseProvider;

  private final Provider<Store> storeProvider;

  private final Provider<PlayerPagingQueryBuilder> playerPagingQueryBuilderProvider;

  private final Provider<FilterManager> filterManagerProvider;

  private final Provider<GameState> gameStateProvider;

  private final Provider<GetLocalPlayerCount> getLocalPlayerCountProvider;

  private final Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider;

  private final Provider<TeamFilterDropDownLabelHelper> teamFilterDropDownLabelHelperProvider;

  private final Provider<GetTeams> getTeamsProvider;

  /**
   * The constructor is private, so instances come only from create; every argument is stored
   * unchanged and none is checked for null here.
   */
  private TransferSearchFilterViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TeamManager> teamManagerProvider,
      Provider<GetPlayersUseCase> getPlayersUseCaseProvider, Provider<Store> storeProvider,
      Provider<PlayerPagingQueryBuilder> playerPagingQueryBuilderProvider,
      Provider<FilterManager> filterManagerProvider, Provider<GameState> gameStateProvider,
      Provider<GetLocalPlayerCount> getLocalPlayerCountProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
      Provider<TeamFilterDropDownLabelHelper> teamFilterDropDownLabelHelperProvider,
      Provider<GetTeams> getTeamsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.teamManagerProvider = teamManagerProvider;
    this.getPlayersUseCaseProvider = getPlayersUseCaseProvider;
    this.storeProvider = storeProvider;
    this.playerPagingQueryBuilderProvider = playerPagingQueryBuilderProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.gameStateProvider = gameStateProvider;
    this.getLocalPlayerCountProvider = getLocalPlayerCountProvider;
    this.playerViewTextFormatterProvider = playerViewTextFormatterProvider;
    this.teamFilterDropDownLabelHelperProvider = teamFilterDropDownLabelHelperProvider;
    this.getTeamsProvider = getTeamsProvider;
  }

  @Override
  public TransferSearchFilterViewModel get() {
    // Calls get on all eleven providers in parameter order, then newInstance. Whether two calls
    // share a dependency depends on each provider's own scoping, and any exception from a provider
    // propagates out of this method.
    return newInstance(savedStateHandleProvider.get(), teamManagerProvider.get(), getPlayersUseCaseProvider.get(), storeProvider.get(), playerPagingQueryBuilderProvider.get(), filterManagerProvider.get(), gameStateProvider.get(), getLocalPlayerCountProvider.get(), playerViewTextFormatterProvider.get(), teamFilterDropDownLabelHelperProvider.get(), getTeamsProvider.get());
  }

  /**
   * The only entry point that creates the factory; it forwards the eleven providers to the private
   * constructor in the same order.
   */
  public static TransferSearchFilterViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TeamManager> teamManagerProvider,
      Provider<GetPlayersUseCase> getPlayersUseCaseProvider, Provider<Store> storeProvider,
      Provider<PlayerPagingQueryBuilder> playerPagingQueryBuilderProvider,
      Provider<FilterManager> filterManagerProvider, Provider<GameState> gameStateProvider,
      Provider<GetLocalPlayerCount> getLocalPlayerCountProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
      Provider<TeamFilterDropDownLabelHelper> teamFilterDropDownLabelHelperProvider,
      Provider<GetTeams> getTeamsProvider) {
    return new TransferSearchFilterViewModel_Factory(savedStateHandleProvider, teamManagerProvider, getPlayersUseCaseProvider, storeProvider, playerPagingQueryBuilderProvider, filterManagerProvider, gameStateProvider, getLocalPlayerCountProvider, playerViewTextFormatterProvider, teamFilterDropDownLabelHelperProvider, getTeamsProvider);
  }

  /**
   * Takes resolved values directly and calls the constructor once, with no caching or checks; get
   * uses it after resolving every provider.
   */
  public static TransferSearchFilterViewModel newInstance(SavedStateHandle savedStateHandle,
      TeamManager teamManager, GetPlayersUseCase getPlayersUseCase, Store store,
      PlayerPagingQueryBuilder playerPagingQueryBuilder, FilterManager filterManager,
      GameState gameState, GetLocalPlayerCount getLocalPlayerCount,
      PlayerViewTextFormatter playerViewTextFormatter,
      TeamFilterDropDownLabelHelper teamFilterDropDownLabelHelper, GetTeams getTeams) {
    return new TransferSearchFilterViewModel(savedStateHandle, teamManager, getPlayersUseCase, store, playerPagingQueryBuilder, filterManager, gameState, getLocalPlayerCount, playerViewTextFormatter, teamFilterDropDownLabelHelper, getTeams);
  }
}
