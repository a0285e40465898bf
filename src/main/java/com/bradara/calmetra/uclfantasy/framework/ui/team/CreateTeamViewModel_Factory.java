/*
 * Builds CreateTeamViewModel instances for Dagger from fifteen providers, one for each constructor
 * argument. create wraps the providers in a factory. get resolves each provider once per call and
 * hands the values to newInstance, which calls the constructor directly. The factory keeps no view
 * model, so each get call yields a new CreateTeamViewModel; whether its dependencies are shared
 * depends on how their providers are bound.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team;

import com.google.gson.Gson;
import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.calmetra.uclfantasy.business.interactor.GetFixtures;
import com.bradara.calmetra.uclfantasy.business.interactor.GetLocalPlayers;
import com.bradara.calmetra.uclfantasy.business.interactor.GetPitchToggles;
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayersUseCase;
import com.bradara.calmetra.uclfantasy.business.interactor.GetROIPlayersUseCase;
import com.bradara.calmetra.uclfantasy.business.interactor.ValidateTeamName;
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.SaveTeamUseCase;
import com.bradara.calmetra.uclfantasy.framework.ui.PlayerPagingQueryBuilder;
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterManager;
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateTeamViewModel_Factory implements Factory<CreateTeamViewModel> {
  /**
   * Providers are stored unresolved and nothing is fetched from them until get runs, so building
   * the factory builds none of the dependencies.
   */
  private final Provider<TeamManager> teamManagerProvider;

  private final Provider<FilterManager> filterManagerProvider;

  private final Provider<GetPlayersUseCase> getPlayersUseCaseProvider;

  private final Provider<GetROIPlayersUseCase> getROIPlayersUseCaseProvider;

  private final Provider<GetPitchToggles> getPitchTogglesProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SaveTeamUseCase> saveTeamUseCaseProvider;

  private final Provider<PlayerPagingQueryBuilder> playerPagingQueryBuilderProvider;

  private final Provider<ValidateTeamName> validateTeamNameProvider;

  private final Provider<Store> storeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<GetFixtures> getFixturesProvider;

  private final Provider<GetLocalPlayers> getLocalPlayersProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider;

  /**
   * Only stores the providers, in the same positional order that create forwards them; get later
   * reads them in that order.
   */
  public CreateTeamViewModel_Factory(Provider<TeamManager> teamManagerProvider,
      Provider<FilterManager> filterManagerProvider,
      Provider<GetPlayersUseCase> getPlayersUseCaseProvider,
      Provider<GetROIPlayersUseCase> getROIPlayersUseCaseProvider,
      Provider<GetPitchToggles> getPitchTogglesProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SaveTeamUseCase> saveTeamUseCaseProvider,
      Provider<PlayerPagingQueryBuilder> playerPagingQueryBuilderProvider,
      Provider<ValidateTeamName> validateTeamNameProvider, Provider<Store> storeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<GetFixtures> getFixturesProvider,
      Provider<GetLocalPlayers> getLocalPlayersProvider, Provider<Gson> gsonProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider) {
    this.teamManagerProvider = teamManagerProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.getPlayersUseCaseProvider = getPlayersUseCaseProvider;
    this.getROIPlayersUseCaseProvider = getROIPlayersUseCaseProvider;
    this.getPitchTogglesProvider = getPitchTogglesProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.saveTeamUseCaseProvider = saveTeamUseCaseProvider;
    this.playerPagingQueryBuilderProvider = playerPagingQueryBuilderProvider;
    this.validateTeamNameProvider = validateTeamNameProvider;
    this.storeProvider = storeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.getFixturesProvider = getFixturesProvider;
    this.getLocalPlayersProvider = getLocalPlayersProvider;
    this.gsonProvider = gsonProvider;
    this.playerViewTextFormatterProvider = playerViewTextFormatterProvider;
  }

  @Override
  public CreateTeamViewModel get() {
    // Resolves every provider in constructor-argument order on every call. For example, a second
    // get call asks the TeamManager provider again and builds a second view model from the
    // results. An exception from any provider ends the call before the constructor runs.
    return newInstance(teamManagerProvider.get(), filterManagerProvider.get(), getPlayersUseCaseProvider.get(), getROIPlayersUseCaseProvider.get(), getPitchTogglesProvider.get(), preferenceManagerProvider.get(), saveTeamUseCaseProvider.get(), playerPagingQueryBuilderProvider.get(), validateTeamNameProvider.get(), storeProvider.get(), dispatcherProvider.get(), getFixturesProvider.get(), getLocalPlayersProvider.get(), gsonProvider.get(), playerViewTextFormatterProvider.get());
  }

  /**
   * Static entry point the Dagger wiring uses to obtain the factory; it passes the fifteen
   * providers unchanged to the constructor.
   */
  public static CreateTeamViewModel_Factory create(Provider<TeamManager> teamManagerProvider,
      Provider<FilterManager> filterManagerProvider,
      Provider<GetPlayersUseCase> getPlayersUseCaseProvider,
      Provider<GetROIPlayersUseCase> getROIPlayersUseCaseProvider,
      Provider<GetPitchToggles> getPitchTogglesProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SaveTeamUseCase> saveTeamUseCaseProvider,
      Provider<PlayerPagingQueryBuilder> playerPagingQueryBuilderProvider,
      Provider<ValidateTeamName> validateTeamNameProvider, Provider<Store> storeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<GetFixtures> getFixturesProvider,
      Provider<GetLocalPlayers> getLocalPlayersProvider, Provider<Gson> gsonProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider) {
    return new CreateTeamViewModel_Factory(teamManagerProvider, filterManagerProvider, getPlayersUseCaseProvider, getROIPlayersUseCaseProvider, getPitchTogglesProvider, preferenceManagerProvider, saveTeamUseCaseProvider, playerPagingQueryBuilderProvider, validateTeamNameProvider, storeProvider, dispatcherProvider, getFixturesProvider, getLocalPlayersProvider, gsonProvider, playerViewTextFormatterProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without going through
   * providers. Its parameter list mirrors CreateTeamViewModel's constructor one to one, so adding
   * or reordering a constructor parameter needs the same change here, in get and in create.
   */
  public static CreateTeamViewModel newInstance(TeamManager teamManager,
      FilterManager filterManager, GetPlayersUseCase getPlayersUseCase,
      GetROIPlayersUseCase getROIPlayersUseCase, GetPitchToggles getPitchToggles,
      PreferenceManager preferenceManager, SaveTeamUseCase saveTeamUseCase,
      PlayerPagingQueryBuilder playerPagingQueryBuilder, ValidateTeamName validateTeamName,
      Store store, CoroutineDispatcher dispatcher, GetFixtures getFixtures,
      GetLocalPlayers getLocalPlayers, Gson gson, PlayerViewTextFormatter playerViewTextFormatter) {
    return new CreateTeamViewModel(teamManager, filterManager, getPlayersUseCase, getROIPlayersUseCase, getPitchToggles, preferenceManager, saveTeamUseCase, playerPagingQueryBuilder, validateTeamName, store, dispatcher, getFixtures, getLocalPlayers, gson, playerViewTextFormatter);
  }
}
