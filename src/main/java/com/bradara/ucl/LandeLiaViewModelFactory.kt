package com.bradara.ucl

import android.content.Intent
import android.content.SharedPreferences

import androidx.activity.result.ActivityResultLauncher

import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.preferences.data.OnboardingPreferences
import com.bradara.feature.core.preferences.data.LandeLiaPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.landeLia.LandeLiaViewModel
import com.bradara.ucl.helper.preferences.LandeLiaObserver

import kotlinx.coroutines.flow.StateFlow

/**
 * Builds LandeLiaViewModel. It needs the fragment component for notificationPermissionViewModel()
 * and the activity component for userCountryRepository(), so it cannot be used outside a fragment.
 */
class LandeLiaViewModelFactory(
    private val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider
) : LandeLiaViewModel.Factory {
    /**
     * resultLauncher and teamsFollowedLimitReachedTracker are tied to the calling screen and are
     * passed straight through. The tracker's value may be null as well as true or false.
     */
    override fun create(
        resultLauncher: ActivityResultLauncher<Intent?>,
        teamsFollowedLimitReachedTracker: StateFlow<Boolean?>
    ): LandeLiaViewModel {
        // A new LandeLiaObserver is built per view model. It gets followedTeamsController from
        // the same provider as the view model's own argument, so both see one instance only if
        // that binding is scoped. All other dependencies are cast from provider results and throw
        // ClassCastException on a type mismatch.
        return LandeLiaViewModel(
            resultLauncher = resultLauncher,
            teamsFollowedLimitReachedTracker = teamsFollowedLimitReachedTracker,
            landeLiaPreferences = switchingProvider.singletonCImpl.landeLiaPreferencesProvider.get() as LandeLiaPreferences,
            followedTeamsController = switchingProvider.singletonCImpl.followedTeamsControllerProvider.get() as FollowedTeamsController,
            onboardingPreferences = switchingProvider.singletonCImpl.onboardingPreferencesProvider.get() as OnboardingPreferences,
            notificationPermissionViewModel = switchingProvider.fragmentCImpl.notificationPermissionViewModel(),
            profileOpener = switchingProvider.singletonCImpl.profileOpenerProvider.get() as ProfileOpener,
            teamDetailOpener = switchingProvider.singletonCImpl.teamDetailOpenerProvider.get() as TeamDetailOpener,
            landeLiaObserver = LandeLiaObserver(
                sharedPreferences = switchingProvider.singletonCImpl.sharedPreferencesProvider.get() as SharedPreferences,
                followedTeamsController = switchingProvider.singletonCImpl.followedTeamsControllerProvider.get() as FollowedTeamsController
            ),
            competitionFallbacks = switchingProvider.singletonCImpl.competitionFallbacksProvider.get() as ICompetitionFallbacks,
            competitionSwitcher = switchingProvider.singletonCImpl.competitionSwitcherProvider.get() as CompetitionSwitcher,
            uiResourcesProvider = switchingProvider.singletonCImpl.uefaUiResourcesProviderProvider.get() as UefaUiResourcesProvider,
            themeProvider = switchingProvider.singletonCImpl.themeProviderProvider.get() as ThemeProvider,
            userCountryRepository = switchingProvider.activityCImpl.userCountryRepository(),
            teamService = switchingProvider.singletonCImpl.teamService(),
            rsRepository = switchingProvider.singletonCImpl.rsRepositoryProvider.get() as RSRepository
        )
    }
}
