/*
 * Renders the home feed Compose screen and supplies its callbacks: the competition switcher
 * header, the favourite-team dialog launcher and the onboarding trigger. Injected remote settings
 * and preferences decide the switcher button and the extra flag passed to it, each computed once
 * while Content stays composed. Activity-scoped view models are shared with other fragments of the
 * same activity. The onboarding callback compares the selected competition's gender with the
 * genders stored from onboarding and starts the flow only when it is missing.
 */
package com.bradara.ucl.ui.homefeed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.data.AppPreferences
import com.bradara.android.core.ui.helper.ScreenDataHelper
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.preferences.data.OnboardingPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.homefeed.presentation.HomeFeedScreen
import com.bradara.feature.podcast.presentation.AudioShowViewModel
import com.bradara.features.infoprompt.InfoPromptScreenViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.bradara.ucl.ui.base.ComposeScreenFragment
import com.bradara.ucl.ui.homefeed.competitionswitcher.ComponentSwitcherDelegate

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class HomeFeedFragmentV2 : Hilt_HomeFeedFragmentV2() {
    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher

    @Inject
    lateinit var onboardingFlowManager: OnboardingFlowManager

    @Inject
    lateinit var remoteSettings: RSRepository

    @Inject
    lateinit var onboardingPreferences: OnboardingPreferences

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var uefaUiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>
    /**
     * These are activity-scoped, so the same instances are shared with other fragments of this
     * activity and outlive this fragment being replaced.
     */
    private val audioShowViewModelLazy: AudioShowViewModel by activityViewModels()
    private val infoPromptViewModelLazy: InfoPromptScreenViewModel by activityViewModels()

    @Composable
    override fun Content() {
        val showCompSwitcherBtn = remember {
            // Because this is remembered, a remote settings change shows only after Content
            // re-enters composition; two switcher competitions give true and one gives false.
            remoteSettings.getCompetitionsByType(CoreContent.Type.COMPETITION_SWITCHER, null).size > 1
        }
        // The switcher's tooltip is held back once it was shown (resetPreferences stores that),
        // once the switcher was opened (clearSession, CompetitionSwitcherOpenTracking) or while
        // the app was launched fewer than two times (MainActivity's launch count).
        val displayLineupContentSuggestion = remember {
            // This is true if any of the three checks holds: sound off, not first launch and
            // selected tab index 1 still gives true, since 1 < 2.
            appPreferences.isSoundEnabled() ||
                appPreferences.isFirstLaunch() ||
                appPreferences.getSelectedTabIndex() < 2
        }
        // This is collected only while the lifecycle is at least STARTED, and each new value
        // recomposes the screen with an updated shouldRefresh.
        val reloadContent = ScreenDataHelper.refreshHeader.collectAsStateWithLifecycle()
        // The callbacks below are remembered with the fragment as key, so HomeFeedScreen receives
        // the same instances on every recomposition.
        HomeFeedScreen(
            shouldRefresh = reloadContent.value,
            infoPromptViewModel = infoPromptViewModelLazy,
            audioShowViewModel = audioShowViewModelLazy,
            componentSwitcher = {
                // Read on every composition, so the switcher shows the current competition.
                val competition = competitionSwitcher.getSelectedCompetition()
                val logoRes = uefaUiResourcesProvider.getUiResources().getCompetitionLogo(null)
                val title = stringResource(R.string.core_lib_draw_team_home)
                val onClick = remember(this) { { onCompetitionSwitcherClicked() } }
                ComponentSwitcherDelegate.ComponentSwitcher(
                    showCompSwitcherBtn, competition, logoRes, title, displayLineupContentSuggestion, onClick
                )
            },
            showElrifenFavTeamDialog = remember(this) { ElriFenDialogLauncher(homeFeed = this) },
            renderInfoPromptBottomSheet = remember(this) { { startOnboardingForSelectedGender() } }
        )
    }

    /**
     * Starts onboarding when the selected competition's gender is not among the stored genders.
     * Runs only while added: requireContext throws once detached.
     */
    private fun startOnboardingForSelectedGender() {
        if (isAdded) {
            // These are the genders already onboarded, parsed from the stored set of onboarding
            // steps.
            val selectedGenders = Gender.fromStringSet(onboardingPreferences.onboardingSteps(requireContext()))
            // Only the first gender of the selected competition is checked.
            val gender = competitionSwitcher.selectedCompetition.gender.first()
            if (!selectedGenders.contains(gender)) {
                onboardingFlowManager.startFlow(lifecycleScope, gender)
            }
        }
    }

    /**
     * What the competition switcher calls once its tooltip is shown: the tooltip is marked as
     * shown, so it is not shown again.
     */
    fun onCompetitionSwitcherClicked() {
        // This runs on every click, not only the first, so repeat clicks call resetPreferences
        // again.
        appPreferences.resetPreferences()
    }
}
