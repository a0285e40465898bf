/*
 * Constructs TeamsViewModel after assembling two repositories inline on every create call. The
 * following-teams repository wraps a freshly built TeamsDataProvider, and the favorite-teams
 * repository is built beside it. Both are fed from singletonCImpl reached via fragmentCImpl, with
 * the user country repository coming from activityCImpl. The caller supplies the view type and
 * gender, and the remaining controllers come from switchingProvider.singletonCImpl.
 */
package com.bradara.ucl

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.preferences.data.TeamsPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.teams.api.data.TeamsDataProvider
import com.bradara.feature.teams.api.data.TeamsFavoriteTeamsRepository
import com.bradara.feature.teams.api.data.TeamsFollowingTeamsRepository
import com.bradara.feature.teams.presentation.TeamsViewModel
import com.bradara.feature.teams.presentation.model.TeamsViewType
import com.bradara.feature.teams.presentation.tracking.TeamsTrackingHelper

internal class TeamsViewModelFactoryProvider(
  private val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider
) : TeamsViewModel.Factory {
  /**
   * teamsPreferencesProvider.get() is called three times per create. settingsHelperV2Provider,
   * rsRepositoryProvider, onboardingFlowManagerProvider and competitionSwitcherProvider are each
   * read twice. Whether repeated reads return one shared object depends on those providers.
   * TeamsTrackingHelper() takes no arguments and is constructed here, so every view model gets its
   * own new instance.
   */
  override fun create(type: TeamsViewType, gender: Gender): TeamsViewModel =
      TeamsViewModel(type, gender,
      TeamsFollowingTeamsRepository(
      TeamsDataProvider(switchingProvider.fragmentCImpl.singletonCImpl.teamService(),
      switchingProvider.fragmentCImpl.singletonCImpl.settingsHelperV2Provider.get() as SettingsHelperV2,
      switchingProvider.fragmentCImpl.activityCImpl.userCountryRepository(),
      switchingProvider.fragmentCImpl.singletonCImpl.competitionSwitcherProvider.get() as CompetitionSwitcher,
      switchingProvider.fragmentCImpl.singletonCImpl.rsRepositoryProvider.get() as RSRepository,
      switchingProvider.fragmentCImpl.singletonCImpl.teamsPreferencesProvider.get() as TeamsPreferences),
      switchingProvider.fragmentCImpl.singletonCImpl.teamsPreferencesProvider.get() as TeamsPreferences),
      TeamsFavoriteTeamsRepository(
      switchingProvider.fragmentCImpl.singletonCImpl.settingsHelperV2Provider.get() as SettingsHelperV2,
      switchingProvider.fragmentCImpl.singletonCImpl.onboardingFlowManagerProvider.get() as OnboardingFlowManager,
      switchingProvider.fragmentCImpl.singletonCImpl.rsRepositoryProvider.get() as RSRepository,
      switchingProvider.fragmentCImpl.singletonCImpl.teamsPreferencesProvider.get() as TeamsPreferences),
      switchingProvider.singletonCImpl.followedTeamsControllerProvider.get() as FollowedTeamsController,
      switchingProvider.singletonCImpl.onboardingFlowManagerProvider.get() as OnboardingFlowManager,
      switchingProvider.singletonCImpl.competitionSwitcherProvider.get() as CompetitionSwitcher,
      switchingProvider.singletonCImpl.teamDetailOpenerProvider.get() as TeamDetailOpener,
      TeamsTrackingHelper())
}
