/*
 * Composes the matches screen from MatchesScreenViewModel state. It sends a screen-tracking event
 * each time the selected tab changes, and it asks the view model to refresh the user's photo on
 * every resume. It lays out a tabbed scaffold whose header is MatchesLambdaWrapper and whose
 * content is the screen for the selected tab. The fixtures and standings screens come in as
 * composables, while the bracket is built here with the resources resolved for the competition
 * phase.
 */
package com.bradara.feature.match.presentation.matches

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.LocalDependencies
import com.bradara.android.core.component.ui.compose.scaffold.MainTabbedScaffold
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.match.presentation.bracket.BracketScreenComponent
import com.bradara.feature.match.ui.match.data.MatchesTab

@Composable
fun MatchesScreenComponent(
    modifier: Modifier = Modifier,
    competitionId: String?,
    phase: ThemeCompetitionPhase?,
    viewModel: MatchesScreenViewModel,
    extendHeaderBackground: Boolean,
    onTabSelected: (MatchesTab) -> Unit,
    fixturesAndResultScreen: @Composable () -> Unit,
    standingsScreen: @Composable () -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so in the
    // background state keeps its last value.
    val state by viewModel.state.collectAsStateWithLifecycle()

    val dependencies = LocalDependencies.current
    // A null competitionId becomes an empty string for the lookup, and the cast throws if the
    // returned resources are not CoreUiResources.
    val resources: CoreUiResources =
        dependencies.uiResources.getResourcesForPhase(competitionId.orEmpty(), null, phase) as CoreUiResources
    val lifecycleOwner = LocalLifecycleOwner.current

    // Track screen view when tab changes
    LaunchedEffect(state.selectedTab) {
        // Keyed on selectedTab, the effect runs on first composition and again after each tab
        // change. Each branch reads the competition from the switcher's current selection, not
        // from the competitionId parameter.
        when (state.selectedTab) {
            MatchesTab.FIXTURES_AND_RESULTS -> {
                GlobalTrackerHelper.trackScreenWithConfig(
                    ScreenTrackingDefinition(
                        pageType = "match listing",
                        innerPageSubType = "competition calendar",
                        contentSection2 = "match calendar",
                        screenContentType = CoreContent.Type.MATCHES_DRAWS,
                        competition = viewModel.competitionSwitcher.getSelectedCompetition(),
                        screenNameSuffix = "matches/"
                    )
                )
            }

            MatchesTab.BRACKET -> {
                GlobalTrackerHelper.trackScreenWithConfig(
                    ScreenTrackingDefinition(
                        pageType = "bracket",
                        innerPageSubType = "competition calendar",
                        contentSection2 = "bracket",
                        screenNameSuffix = "matches/bracket/",
                        competition = viewModel.competitionSwitcher.getSelectedCompetition()
                    )
                )
            }

            MatchesTab.STANDINGS -> {
                GlobalTrackerHelper.trackScreenWithConfig(
                    ScreenTrackingDefinition(
                        pageType = "standings",
                        innerPageSubType = "competition calendar",
                        contentSection2 = "standings",
                        screenNameSuffix = "standings/",
                        competition = viewModel.competitionSwitcher.getSelectedCompetition()
                    )
                )
            }
        }
    }

    // Keyed on the owner: if LocalLifecycleOwner changes, the old observer is removed through the
    // returned disposable before a new one is added.
    DisposableEffect(lifecycleOwner) {
        val observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Also fires right after addObserver when the owner is already resumed, because
                // the lifecycle brings a new observer up to its current state.
                viewModel.updateUserProfilePhoto()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        // Returned as the effect result so that leaving composition, or a new owner, removes this
        // observer.
        MatchesLifecycleDisposable(lifecycleOwner, observer)
    }

    // The header receives the caller's onTabSelected, and the content switches on the same
    // state.selectedTab, so both follow one state value.
    MainTabbedScaffold(
        modifier = modifier,
        header = {
            MatchesLambdaWrapper(viewModel, resources, state, extendHeaderBackground, onTabSelected)
        },
        content = {
            // The selected tab's screen; the bracket takes the resources resolved above.
            when (state.selectedTab) {
                MatchesTab.FIXTURES_AND_RESULTS -> fixturesAndResultScreen()
                MatchesTab.STANDINGS -> standingsScreen()
                MatchesTab.BRACKET -> BracketScreenComponent(uiResources = resources)
            }
        }
    )
}
