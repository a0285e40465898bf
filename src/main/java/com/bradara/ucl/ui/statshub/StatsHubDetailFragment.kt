package com.bradara.ucl.ui.statshub

import com.bradara.ucl.ui.base.ComposeScreenFragment
import android.os.Bundle
import androidx.annotation.NonNull
import androidx.compose.runtime.Composable
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TrackingUtil
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.player.detail.StatsPlayerDetailScreen
import com.bradara.feature.stats.team.detail.StatsTeamDetailScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Both screens are picked at runtime from statsType, so a single fragment class serves the team
 * and the player stats detail.
 */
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

    @Inject
    lateinit var competitionId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Arg fields from the arguments Bundle. It comes after super.onCreate so
        // Content never reads an unset lateinit.
        FragmentArgs.inject(this)
    }

    @Composable
    override fun Content() {
        // Tracking and screen selection both switch on statsType, so a new Stats.Type needs a
        // branch in each when.
        when (statsType) {
            Stats.Type.TEAMS -> trackScreenWithConfig(
                ScreenTrackingDefinition(
                    comscoreCategory1 = "stats",
                    comscoreScreenType = "stats per teams",
                    appsflyerAfparam1 = "stats",
                    appsflyerAfparam2 = "teams",
                    competition = UefaCoreConfiguration.getCompetitionById(competitionId),
                    autoTrackPageviewPath = "stats/${TrackingUtil.getStatsInitialPath(statsPhase)}/teams/$category/",
                )
            )
            Stats.Type.PLAYERS -> trackScreenWithConfig(
                ScreenTrackingDefinition(
                    comscoreCategory1 = "stats",
                    comscoreScreenType = "stats per players",
                    appsflyerAfparam1 = "stats",
                    appsflyerAfparam2 = "players",
                    competition = UefaCoreConfiguration.getCompetitionById(competitionId),
                    autoTrackPageviewPath = "stats/${TrackingUtil.getStatsInitialPath(statsPhase)}/players/$category/",
                )
            )
        }

        when (statsType) {
            Stats.Type.TEAMS -> StatsTeamDetailScreen(
                statName = statsTitle,
                onTeamClicked = { team ->
                    teamDetailOpener.openTeamDetail(team.id, team.teamType, team.name, team.countryId, team.countryName)
                },
                retry = { retry() },
            )
            Stats.Type.PLAYERS -> StatsPlayerDetailScreen(
                statName = statsTitle,
                onPlayerClicked = { playerId, teamId ->
                    playerDetailOpener.openPlayerDetail(teamId = teamId, playerId = playerId)
                },
                retry = { retry() },
            )
        }
    }
}
