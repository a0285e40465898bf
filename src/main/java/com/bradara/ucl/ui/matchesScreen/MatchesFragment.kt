/*
 * Shows a Compose matches screen with a fixtures tab and a standings tab, configured by fragment
 * arguments that are copied into the @Arg fields at the start of onCreate. onCreate then builds
 * the matches view model through Hilt's assisted creation callback, while the fixtures and
 * standings view models are created lazily by viewModels on first access. Content picks the
 * competition theme, collects the standings state and hands both to TabScreen. TabScreen sends
 * every tab change to lockLandscape, which rewrites isLandscapeLocked and the activity
 * orientation; onPause reads that flag to force portrait again.
 */
package com.bradara.ucl.ui.matchesScreen

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.ui.helper.ScreenDataHelper
import com.bradara.euro2016.R
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.match.presentation.matches.FixturesAndResultsContent
import com.bradara.feature.match.presentation.matches.MatchesScreenComponent
import com.bradara.feature.match.presentation.matches.MatchesScreenViewModel
import com.bradara.feature.match.ui.match.data.MatchesTab
import com.bradara.feature.standings.compose.all.model.AllStandingsDataModel
import com.bradara.feature.standings.presentation.all.AllStandingsHubScreen
import com.bradara.ucl.ui.matches.fixturesAndResults.FixturesAndResultsViewModel
import com.bradara.ucl.ui.standings.AllStandingsComposeHubViewModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import com.bradara.ucl.ui.base.ComposeScreenFragment

@FragmentWithArgs
@AndroidEntryPoint(ComposeScreenFragment::class)
class MatchesFragment : Hilt_MatchesFragment() {

    @Arg
    var themeCompetition: String? = null

    @Arg
    var competitionPhaseName: String? = null

    @Arg
    var isFlagged: Boolean = false

    /**
     * lateinit, so the first read throws UninitializedPropertyAccessException unless
     * injectArguments has already set it; the view model factory callback in onCreate is its first
     * reader.
     */
    @Arg
    lateinit var initialTab: MatchesTab

    @Inject
    lateinit var standingsViewModelAssistedFactory: AllStandingsComposeHubViewModel.Factory

    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher

    /**
     * Public lateinit; it stays unset until onCreate runs, and any earlier read throws.
     */
    lateinit var matchesViewModel: MatchesScreenViewModel

    /**
     * Starts as an argument but is also runtime state: lockLandscape overwrites it on every tab
     * selection, and onPause reads the latest value.
     */
    @Arg
    var isLandscapeLocked: Boolean = false

    @Arg
    var competitionId: String? = null

    private val fixturesViewModel: FixturesAndResultsViewModel by viewModels()
    /**
     * Not private, because SimulatorInfoPromptAction calls its dismiss handler. The delegate is
     * lazy, so the injected assisted factory is only read on first access in Content, after field
     * injection has run.
     */
    val standingsViewModel: AllStandingsComposeHubViewModel by viewModels {
        AllStandingsComposeHubViewModel.provideFactory(standingsViewModelAssistedFactory)
    }

    private val menuProvider = object : MenuProvider {
        // Adds no items; this provider only changes group visibility in onPrepareMenu.
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        }

        // Keeps the profile menu group visible while this screen is shown
        override fun onPrepareMenu(menu: Menu) {
            menu.setGroupVisible(R.id.menu_profile_group, true)
        }

        // Returning false marks the item as not consumed, so other menu handlers still receive it.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first: it fills competitionId and initialTab from the arguments bundle, and the
        // creation callback below reads both.
        MatchesFragmentBuilder.injectArguments(this)
        // This is assigned before super.onCreate, so matchesViewModel is set before Content or any
        // later callback reads it. Hilt builds an assisted view model only through its factory's
        // creation callback.
        matchesViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras.withCreationCallback<MatchesScreenViewModel.MatchesScreenViewModelFactory> {
                // competitionId may be null and is passed on unchanged.
                it.create(competitionId, initialTab)
            },
        )[MatchesScreenViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Either branch locks the screen to portrait when it is left. A true flag (standings tab
        // last selected) gives USER_PORTRAIT, and anything else gives plain PORTRAIT.
        if (isLandscapeLocked) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        } else {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With RESUMED, the provider's items apply only while the view is at least resumed, and
        // the provider is removed when the view lifecycle is destroyed.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    @Composable
    override fun Content() {
        // Remembered here so the fixtures list keeps its scroll position across recompositions of
        // the tab content.
        val lazyListState = rememberLazyListState()
        val competitionPhase = ThemeCompetitionPhase.fromName(competitionPhaseName)
        val panenkaTheme = themeProvider.getThemeForCompetition(
            themeCompetition,
            competitionPhase = competitionPhase
        )
        // The State object, not its value, is passed down, so callbacks can read the latest
        // standings state at the moment they run.
        val standingsUiState = standingsViewModel.uiState.collectAsStateWithLifecycle()

        provideTheme(
            theme = panenkaTheme
        ) {
            TabScreen(
                matchesViewModel = matchesViewModel,
                competitionPhase = competitionPhase,
                standingsUiState = standingsUiState,
                lazyListState = lazyListState,
                onSimulatorInfoPromptAction = SimulatorInfoPromptAction(this)
            )
        }
    }

    /**
     * The matches screen with its two slots: the fixtures list and the standings hub. Selecting
     * the standings tab lets the screen rotate (standings have a landscape layout), unless the
     * simulator info prompt is up, which keeps it in portrait.
     */
    @Composable
    private fun TabScreen(
        matchesViewModel: MatchesScreenViewModel,
        competitionPhase: ThemeCompetitionPhase?,
        standingsUiState: State<AllStandingsDataModel>,
        lazyListState: LazyListState,
        onSimulatorInfoPromptAction: () -> Unit
    ) {
        MatchesScreenComponent(
            competitionId = competitionId,
            phase = competitionPhase,
            viewModel = matchesViewModel,
            extendHeaderBackground = isFlagged,
            onTabSelected = remember(standingsUiState) {
                { tab: MatchesTab -> lockLandscape(tab == MatchesTab.STANDINGS, standingsUiState.value) }
            },
            fixturesAndResultScreen = { FixturesAndResultsContent(fixturesViewModel, lazyListState) },
            standingsScreen = {
                AllStandingsHubScreen(
                    competitionId = competitionId,
                    forceRefresh = ScreenDataHelper.isTablet.collectAsStateWithLifecycle().value,
                    phase = null,
                    viewModel = standingsViewModel,
                    isStandingsInfoPromptVisible = isFlagged,
                    showSimulatorInfoPompt = onSimulatorInfoPromptAction
                )
            }
        )
    }

    /**
     * The prompt check comes first and wins over the tab. On the standings tab with INFO_PROMPT
     * the result is USER_PORTRAIT, and without it the result is SENSOR, while the fixtures tab
     * gives PORTRAIT. isLandscapeLocked records the tab choice even when the prompt forces
     * portrait.
     */
    private fun lockLandscape(isLocked: Boolean, standings: AllStandingsDataModel) {
        isLandscapeLocked = isLocked
        activity?.requestedOrientation = when {
            standings.simulatorAccessType == AllStandingsDataModel.SimulatorAccessType.INFO_PROMPT ->
                ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            !isLocked -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }
}
