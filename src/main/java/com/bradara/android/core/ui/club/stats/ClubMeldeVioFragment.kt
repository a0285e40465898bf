/*
 * Shows a club's statistics as Compose content inside a scrolling view. Once the activity-scoped
 * club detail view model reports success, the fragment builds a competition theme from that state.
 * It then gives the state and the theme factory to the activity-scoped stats view model and asks
 * it to load statistics. It draws that view model's UI state under the theme, with callbacks that
 * open the stats hub teams tab or a player detail and that track section expansion. Arguments must
 * be present by onCreate, and composeView is set in onCreateView before onViewCreated uses it.
 */
package com.bradara.android.core.ui.club.stats

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.common.components.informativecard.InformativeCardData
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.android.core.ui.club.ClubDetailFragmentViewModel
import com.bradara.android.core.ui.club.ClubDetailState
import com.bradara.android.core.ui.club.stats.compose.StatsScreenComponent
import com.bradara.android.core.ui.matchdetail.statistics.StatsCollapsingTracker
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.stats.hub.StatsHubOpener
import com.bradara.feature.stats.hub.model.StatsHubTabType
import com.bradara.feature.teamdetail.presentation.subscreens.stats.helpers.StatsClubStatsGroupingHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@FragmentWithArgs
@AndroidEntryPoint(Fragment::class)
class ClubMeldeVioFragment : Hilt_ClubMeldeVioFragment() {
    /**
     * activityViewModels scopes both view models to the hosting activity, so they outlive this
     * fragment's view and are shared with other fragments of the same activity.
     */
    private val statsViewModel: ClubStatsViewModel by activityViewModels()
    private val clubDetailViewModel: ClubDetailFragmentViewModel by activityViewModels()
    @Inject
    lateinit var opener: StatsHubOpener

    /**
     * Stays null until club detail has succeeded once, and the themed content below is drawn only
     * when it is non-null.
     */
    private var competitionTheme: CompetitionTheme? = null

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var composeView: ComposeView
    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fails fast when the fragment was created without an arguments bundle, before any view is
        // built.
        if (arguments == null) {
            throw IllegalStateException(
                "No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? "
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is the only child of the NestedScrollView, so the whole statistics
        // screen scrolls as one block.
        return NestedScrollView(requireContext()).apply {
            composeView = ComposeView(requireContext())
            addView(composeView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any club detail state other than Success, including the initial null before LiveData
        // emits, leaves the content empty.
        composeView.setContent {
            (clubDetailViewModel.uiState.observeAsState().value as? UIState.Success<ClubDetailState>)?.data?.let { clubDetailState ->
                // Keeps the same theme across recompositions
                competitionTheme = remember {
                    // remember has no keys, so the theme built from the first successful club
                    // detail state is kept even if a later state carries a different
                    // allowedThemeCompetitionId.
                    competitionThemeFactory.create(
                        clubDetailState.allowedThemeCompetitionId,
                        null,
                        null
                    )
                }

                // Loads the club statistics once the club detail is available
                LaunchedEffect(Unit) {
                    // LaunchedEffect(Unit) runs once per entry into composition, so a later club
                    // detail state does not reload the statistics.
                    // prepare view model
                    statsViewModel.run {
                        // Both properties are assigned ahead of onCompetitionSelected, so the load
                        // call sees this club's state and the injected factory.
                        this.clubDetailState = clubDetailState
                        this.competitionThemeFactory = this@ClubMeldeVioFragment.competitionThemeFactory
                        // Requests statistics for every competition id from
                        // getTeamCompetitionItems, every phase from StatsPhaseDataModel.asList and
                        // every stat type, with the club's nextCompetitionId.
                        onCompetitionSelected(
                            getTeamCompetitionItems().map { it.competitionId },
                            StatsPhaseDataModel.asList(resources),
                            StatsClubStatsGroupingHelper.getAllStatTypes(),
                            clubDetailState.nextCompetitionId
                        )
                    }
                }

                // This will apply the proper theme based on the team competitionId
                competitionTheme?.let { theme ->
                    provideTheme(theme.theme) {
                        // Stacks the stats screen top-down from the start edge; the height comes
                        // from its content, as the parent scrolls.
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // collectAsStateWithLifecycle stops collecting while the lifecycle is
                            // below STARTED and resumes with the latest value afterwards.
                            val state = statsViewModel.uiState.collectAsStateWithLifecycle()
                            StatsScreenComponent(
                                state.value,
                                InformativeCardData(
                                    title = ComposeStringBuilder(resId = R.string.club_stats_top_performers_card_title),
                                    ctaText = ComposeStringBuilder(resId = R.string.player_stats_top_performers_card_cta_text),
                                    rightImageResId = theme.uiResources.getInfoPanelLogo(),
                                    onCtaClick = {
                                        val currentState = statsViewModel.uiState.value
                                        if (currentState is UIState.Success<ClubStatsState>) {
                                            // The CTA reads statsViewModel.uiState.value at click
                                            // time, not the composed snapshot, and does nothing
                                            // unless that value is Success.
                                            val competitionId = currentState.data.competitionId
                                            opener.openTab(
                                                competitionId,
                                                StatsHubTabType.TEAMS,
                                                null
                                            )
                                        }
                                    }
                                ),
                                statsViewModel,
                                theme.uiResources.getNoStatsAvailable(),
                                { playerId ->
                                    val content = (state.value as UIState.Success<ClubStatsState>).data
                                    // Opens the player with the club's team id, no match id and a
                                    // single PlayerDetailParams built from the competitionId of
                                    // the displayed stats content.
                                    UefaCoreConfiguration.getInstance().openers.playerDetailOpener.openPlayerDetail(
                                        playerId = playerId,
                                        matchId = null,
                                        teamId = clubDetailState.team.id,
                                        playerDetailParams = listOf(
                                            PlayerDetailParams(
                                                content.competitionId,
                                                null
                                            )
                                        )
                                    )
                                },
                                { stringId, isExpanded ->
                                    StatsCollapsingTracker.trackExpansion(
                                        sectionTitle = LanguageHelper.getEnglishString(
                                            requireContext(),
                                            stringId
                                        ),
                                        expanded = isExpanded
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
