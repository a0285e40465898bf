/*
 * Shows the detailed stats list for one stats type, either teams or players, after recording a
 * screen-view tracking event for that type. onCreate copies the fragment arguments into the
 * fields. Content then reads them twice: first to build the tracking definition, then to pick the
 * team or player screen. It wires that screen's item clicks to the injected openers and its back
 * click to the navigator.
 */
package com.bradara.ucl.ui.statshub

import com.bradara.ucl.ui.base.ComposeScreenFragment
import android.os.Bundle
import androidx.annotation.NonNull
import androidx.compose.runtime.Composable
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TrackingUtil
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.player.detail.StatsPlayerDetailScreen
import com.bradara.feature.stats.team.detail.StatsTeamDetailScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class StatsHubDetailFragment : Hilt_StatsHubDetailFragment() {

    override fun isTopLevel(): Boolean = true

    @Arg
    @NonNull
    lateinit var statsType: Stats.Type

    @Arg
    @NonNull
    lateinit var statsTitle: String

    @Arg
    @NonNull
    lateinit var statsPhase: CompetitionPhaseModel

    @Arg
    @NonNull
    lateinit var category: String

    @Inject
    lateinit var teamDetailOpener: TeamDetailOpener

    @Inject
    lateinit var playerDetailOpener: PlayerDetailOpener

    @Arg
    lateinit var competitionId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Arg fields from the arguments bundle; they are lateinit, so anything that
        // reads them before this call, Content included, throws
        // UninitializedPropertyAccessException.
        StatsHubDetailFragmentBuilder.injectArguments(this)
    }

    @Composable
    override fun Content() {
        // The two branches differ only in the sub type, the sections and the path segment; for
        // example, if getPhaseName returns P and category is goals, the TEAMS suffix is
        // stats/P/teams/goals/ and the PLAYERS one is stats/P/players/goals/.
        when (statsType) {
            Stats.Type.TEAMS -> GlobalTrackerHelper.trackScreenWithConfig(
                ScreenTrackingDefinition(
                    pageType = "stats",
                    innerPageSubType = "stats per teams",
                    contentSection2 = "stats",
                    contentSection3 = "teams",
                    competition = UefaCoreConfiguration.getCompetitionById(competitionId),
                    screenNameSuffix = "stats/${TrackingUtil.getPhaseName(statsPhase)}/teams/$category/",
                )
            )
            Stats.Type.PLAYERS -> GlobalTrackerHelper.trackScreenWithConfig(
                ScreenTrackingDefinition(
                    pageType = "stats",
                    innerPageSubType = "stats per players",
                    contentSection2 = "stats",
                    contentSection3 = "players",
                    competition = UefaCoreConfiguration.getCompetitionById(competitionId),
                    screenNameSuffix = "stats/${TrackingUtil.getPhaseName(statsPhase)}/players/$category/",
                )
            )
        }

        // The view models read their request (competitionId, category, applySorting, order, season,
        // statsPhase) from this fragment's arguments.
        when (statsType) {
            // Team clicks open the team detail with this fragment's competitionId argument.
            Stats.Type.TEAMS -> StatsTeamDetailScreen(
                title = statsTitle,
                onTeamItemClick = { teamId -> teamDetailOpener.openTeamDetail(teamId, competitionId) },
                onBackClick = { navigator.goBack() },
            )
            // The competitionId in the player click lambda is the parameter supplied by the player
            // screen; it shadows the fragment field, so player detail gets the screen's
            // competition rather than the argument.
            Stats.Type.PLAYERS -> StatsPlayerDetailScreen(
                title = statsTitle,
                onPlayerItemClick = { playerId, competitionId ->
                    playerDetailOpener.openPlayerDetail(playerId, null, null, listOf(PlayerDetailParams(competitionId)))
                },
                onBackClick = { navigator.goBack() },
            )
        }
    }
}
