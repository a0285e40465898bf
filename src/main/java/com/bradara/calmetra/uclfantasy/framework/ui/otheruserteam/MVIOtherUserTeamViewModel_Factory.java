/*
 * Supplies MVIOtherUserTeamViewModel instances to Dagger from thirteen providers, ranging from the
 * SavedStateHandle and TeamManager through the fixture, gameday and team use cases to
 * CompareTeamHelper, Store and GameState. create only captures the providers; get resolves every
 * one of them on each call and forwards the values to newInstance, which invokes the view model
 * constructor. The same parameter order runs through the constructor, create, get and newInstance,
 * so a dependency added or removed must be changed in all four together.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.uclfantasy.business.GameState;
import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.calmetra.uclfantasy.business.interactor.GetFixtures;
import com.bradara.calmetra.uclfantasy.business.interactor.GetGamePlayState;
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.GetOpponentGamedays;
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.GetOpponentTeam;
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.GetUserTeam;
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.FixtureToMatchDayUiModelMapper;
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MVIOtherUserTeamViewModel_Factory implements Factory<MVIOtherUserTeamViewModel> {
  // The SavedStateHandle is resolved at get time like every other dependency, not captured when
  // create runs.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TeamManager> teamManagerProvider;

  private final Provider<GetFixtures> getFixturesProvider;

  private final Provider<GetOpponentGamedays> getOpponentGamedaysProvider;

  private final Provider<GetOpponentTeam> getOpponentTeamProvider;

  private final Provider<GetUserTeam> getUserTeamProvider;

  private final Provider<FixtureToMatchDayUiModelMapper> fixtureToMatchDayUiModelMapperProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  private final Provider<GetGamePlayState> getGamePlayStateProvider;

  private final Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider;

  private final Provider<CompareTeamHelper> compareTeamHelperProvider;

  private final Provider<GameState> gameStateProvider;

  // Private, so instances come only through create. Each provider is assigned unchanged and none
  // is invoked here, so a provider that fails only does so later, inside get.
  private MVIOtherUserTeamViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TeamManager> teamManagerProvider, Provider<GetFixtures> getFixturesProvider,
      Provider<GetOpponentGamedays> getOpponentGamedaysProvider,
      Provider<GetOpponentTeam> getOpponentTeamProvider,
      Provider<GetUserTeam> getUserTeamProvider,
      Provider<FixtureToMatchDayUiModelMapper> fixtureToMatchDayUiModelMapperProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider,
      Provider<GetGamePlayState> getGamePlayStateProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
      Provider<CompareTeamHelper> compareTeamHelperProvider,
      Provider<GameState> gameStateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.teamManagerProvider = teamManagerProvider;
    this.getFixturesProvider = getFixturesProvider;
    this.getOpponentGamedaysProvider = getOpponentGamedaysProvider;
    this.getOpponentTeamProvider = getOpponentTeamProvider;
    this.getUserTeamProvider = getUserTeamProvider;
    this.fixtureToMatchDayUiModelMapperProvider = fixtureToMatchDayUiModelMapperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
    this.getGamePlayStateProvider = getGamePlayStateProvider;
    this.playerViewTextFormatterProvider = playerViewTextFormatterProvider;
    this.compareTeamHelperProvider = compareTeamHelperProvider;
    this.gameStateProvider = gameStateProvider;
  }

  @Override
  public MVIOtherUserTeamViewModel get() {
    // Java evaluates arguments left to right, so the providers run in the listed order,
    // savedStateHandleProvider first; if one throws, the providers after it are not called and no
    // view model is built. Since the providers are called on each get, two calls can produce view
    // models with distinct dependency instances, depending on how each provider is scoped.
    return newInstance(savedStateHandleProvider.get(), teamManagerProvider.get(), getFixturesProvider.get(), getOpponentGamedaysProvider.get(), getOpponentTeamProvider.get(), getUserTeamProvider.get(), fixtureToMatchDayUiModelMapperProvider.get(), preferenceManagerProvider.get(), storeProvider.get(), getGamePlayStateProvider.get(), playerViewTextFormatterProvider.get(), compareTeamHelperProvider.get(), gameStateProvider.get());
  }

  public static MVIOtherUserTeamViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TeamManager> teamManagerProvider, Provider<GetFixtures> getFixturesProvider,
      Provider<GetOpponentGamedays> getOpponentGamedaysProvider,
      Provider<GetOpponentTeam> getOpponentTeamProvider,
      Provider<GetUserTeam> getUserTeamProvider,
      Provider<FixtureToMatchDayUiModelMapper> fixtureToMatchDayUiModelMapperProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider,
      Provider<GetGamePlayState> getGamePlayStateProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
      Provider<CompareTeamHelper> compareTeamHelperProvider,
      Provider<GameState> gameStateProvider) {
    // No null checks are made here; a null provider would only show up as a NullPointerException
    // on the first get call.
    return new MVIOtherUserTeamViewModel_Factory(savedStateHandleProvider, teamManagerProvider, getFixturesProvider, getOpponentGamedaysProvider, getOpponentTeamProvider, getUserTeamProvider, fixtureToMatchDayUiModelMapperProvider, preferenceManagerProvider, storeProvider, getGamePlayStateProvider, playerViewTextFormatterProvider, compareTeamHelperProvider, gameStateProvider);
  }

  public static MVIOtherUserTeamViewModel newInstance(SavedStateHandle savedStateHandle,
      TeamManager teamManager, GetFixtures getFixtures, GetOpponentGamedays getOpponentGamedays,
      GetOpponentTeam getOpponentTeam, GetUserTeam getUserTeam,
      FixtureToMatchDayUiModelMapper fixtureToMatchDayUiModelMapper,
      PreferenceManager preferenceManager, Store store, GetGamePlayState getGamePlayState,
      PlayerViewTextFormatter playerViewTextFormatter, CompareTeamHelper compareTeamHelper,
      GameState gameState) {
    // Callable without Dagger, for example from tests, by passing the thirteen dependencies
    // directly in constructor order.
    return new MVIOtherUserTeamViewModel(savedStateHandle, teamManager, getFixtures, getOpponentGamedays, getOpponentTeam, getUserTeam, fixtureToMatchDayUiModelMapper, preferenceManager, store, getGamePlayState, playerViewTextFormatter, compareTeamHelper, gameState);
  }
}
