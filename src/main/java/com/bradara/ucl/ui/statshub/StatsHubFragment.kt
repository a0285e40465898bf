package com.bradara.ucl.ui.statshub

import com.bradara.ucl.ui.base.ComposeScreenFragment
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.stats.hub.StatsHubDetailOpener
import com.bradara.feature.stats.hub.StatsHubHost
import com.bradara.feature.stats.hub.StatsHubViewModel
import com.bradara.feature.stats.hub.model.StatsHubTabType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class StatsHubFragment : Hilt_StatsHubFragment() {

    private val viewModel: StatsHubViewModel by viewModels()

    var selectedTab: StatsHubTabType = StatsHubTabType.OVERVIEW

    @JvmField
    @Arg
    var phase: CompetitionPhaseModel? = null

    @Inject
    lateinit var statsHubDetailOpener: StatsHubDetailOpener

    @Inject
    lateinit var teamDetailOpener: TeamDetailOpener

    @Inject
    lateinit var playerDetailOpener: PlayerDetailOpener

    @Inject
    lateinit var competitionId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentArgs.inject(this)
    }

    @Composable
    override fun Content() {
        StatsHubHost(
            selectedTab,
            phase,
            null,
            null,
            null,
            null,
            { retry() },
            { parentFragmentManager.popBackStack() },
            { statsType, name, category, competitionPhase, _, _ ->
                statsHubDetailOpener.openDetail(statsType, name, category, competitionPhase)
            },
            { playerId, teamId ->
                playerDetailOpener.openPlayerDetail(teamId = teamId, playerId = playerId)
            },
            { team ->
                teamDetailOpener.openTeamDetail(team.id, team.teamType, team.name, team.countryId, team.countryName)
            },
            { _, _, _ -> },
        )
    }
}
