/*
 * Builds an OtherUserTeamViewModel from eleven dependencies: a SavedStateHandle, a team manager,
 * fixture and opponent interactors, two mappers, a formatter, a preference manager and a store.
 * The constructor and create only store providers. Nothing is resolved until get, which asks each
 * provider once, in declaration order, and passes the results to newInstance. newInstance calls
 * the view-model constructor directly, so the parameter order in all three methods must match that
 * constructor.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.calmetra.uclfantasy.business.interactor.GetFixtures;
import com.bradara.calmetra.uclfantasy.business.interactor.GetGamePlayState;
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.GetOpponentGamedays;
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.GetOpponentTeam;
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.FixtureToMatchDayUiModelMapper;
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OtherUserTeamViewModel_Factory implements Factory<OtherUserTeamViewModel> {
  // Supplies the saved-state handle, which is passed first to the view-model constructor.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TeamManager> teamManagerProvider;

  private final Provider<GetFixtures> getFixturesProvider;

  // The two opponent interactors sit next to each other but have distinct types, so the compiler
  // catches a swap between them.
  private final Provider<GetOpponentGamedays> getOpponentGamedaysProvider;

  private final Provider<GetOpponentTeam> getOpponentTeamProvider;

  private final Provider<FixtureToMatchDayUiModelMapper> fixtureToMatchDayUiModelMapperProvider;

  // As in OnBoardingViewModel_Factory, the preference manager and the store are each asked once
  // per view model built.
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  private final Provider<GetGamePlayState> getGamePlayStateProvider;

  private final Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider;

  // BoosterChipMapper has a no-argument constructor, so BoosterChipMapper_Factory can serve this
  // provider without dependencies of its own.
  private final Provider<BoosterChipMapper> boosterChipMapperProvider;

  // Only stores the providers; a dependency that fails to resolve shows up at get, not here.
  public OtherUserTeamViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TeamManager> teamManagerProvider, Provider<GetFixtures> getFixturesProvider,
      Provider<GetOpponentGamedays> getOpponentGamedaysProvider,
      Provider<GetOpponentTeam> getOpponentTeamProvider,
      Provider<FixtureToMatchDayUiModelMapper> fixtureToMatchDayUiModelMapperProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider,
      Provider<GetGamePlayState> getGamePlayStateProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
      Provider<BoosterChipMapper> boosterChipMapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.teamManagerProvider = teamManagerProvider;
    this.getFixturesProvider = getFixturesProvider;
    this.getOpponentGamedaysProvider = getOpponentGamedaysProvider;
    this.getOpponentTeamProvider = getOpponentTeamProvider;
    this.fixtureToMatchDayUiModelMapperProvider = fixtureToMatchDayUiModelMapperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
    this.getGamePlayStateProvider = getGamePlayStateProvider;
    this.playerViewTextFormatterProvider = playerViewTextFormatterProvider;
    this.boosterChipMapperProvider = boosterChipMapperProvider;
  }

  @Override
  public OtherUserTeamViewModel get() {
    // Every call resolves all eleven providers and returns a new view model. If one provider
    // throws, the providers after it are not asked.
    return newInstance(savedStateHandleProvider.get(), teamManagerProvider.get(), getFixturesProvider.get(), getOpponentGamedaysProvider.get(), getOpponentTeamProvider.get(), fixtureToMatchDayUiModelMapperProvider.get(), preferenceManagerProvider.get(), storeProvider.get(), getGamePlayStateProvider.get(), playerViewTextFormatterProvider.get(), boosterChipMapperProvider.get());
  }

  // Static equivalent of the constructor. Unlike the shared-instance create of the no-argument
  // factories, it adds no checks or caching.
  public static OtherUserTeamViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TeamManager> teamManagerProvider, Provider<GetFixtures> getFixturesProvider,
      Provider<GetOpponentGamedays> getOpponentGamedaysProvider,
      Provider<GetOpponentTeam> getOpponentTeamProvider,
      Provider<FixtureToMatchDayUiModelMapper> fixtureToMatchDayUiModelMapperProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider,
      Provider<GetGamePlayState> getGamePlayStateProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
      Provider<BoosterChipMapper> boosterChipMapperProvider) {
    return new OtherUserTeamViewModel_Factory(savedStateHandleProvider, teamManagerProvider, getFixturesProvider, getOpponentGamedaysProvider, getOpponentTeamProvider, fixtureToMatchDayUiModelMapperProvider, preferenceManagerProvider, storeProvider, getGamePlayStateProvider, playerViewTextFormatterProvider, boosterChipMapperProvider);
  }

  // Passes the values in the exact order of the OtherUserTeamViewModel constructor; the final
  // modifier on savedStateHandle only prevents reassignment inside this method.
  public static OtherUserTeamViewModel newInstance(final SavedStateHandle savedStateHandle,
      TeamManager teamManager, GetFixtures getFixtures, GetOpponentGamedays getOpponentGamedays,
      GetOpponentTeam getOpponentTeam,
      FixtureToMatchDayUiModelMapper fixtureToMatchDayUiModelMapper,
      PreferenceManager preferenceManager, Store store, GetGamePlayState getGamePlayState,
      PlayerViewTextFormatter playerViewTextFormatter, BoosterChipMapper boosterChipMapper) {
    return new OtherUserTeamViewModel(savedStateHandle, teamManager, getFixtures, getOpponentGamedays, getOpponentTeam, fixtureToMatchDayUiModelMapper, preferenceManager, store, getGamePlayState, playerViewTextFormatter, boosterChipMapper);
  }
}
