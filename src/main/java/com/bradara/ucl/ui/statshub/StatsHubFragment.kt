/*
 * Hosts the stats hub, whose tabs, phase selection and content come from StatsHubHost and
 * StatsHubViewModel, and turns its callbacks into navigation and sharing. Optional arguments pick
 * the initial tab and phase, and onCreate must copy them into the fields before Content passes
 * them to the host. The host's refresh callback runs share, which reads the view model's current
 * state, records a share tracking event and launches a chooser. Detail, player and team clicks go
 * to the injected openers.
 */
package com.bradara.ucl.ui.statshub

import com.bradara.ucl.ui.base.ComposeScreenFragment
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ShareTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.getTrackingName
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.stats.common.StatsScreenTrackingDefinitionProvider
import com.bradara.feature.stats.hub.StatsHubDetailOpener
import com.bradara.feature.stats.hub.StatsHubHost
import com.bradara.feature.stats.hub.StatsHubViewModel
import com.bradara.feature.stats.hub.model.StatsHubTabType
import com.bradara.feature.stats.hub.overview.getShareUrl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class StatsHubFragment : Hilt_StatsHubFragment() {

    // The same instance that StatsHubHost's hiltViewModel() finds: one store, one key.
    val viewModel: StatsHubViewModel by viewModels()

    /**
     * Stays OVERVIEW when the arguments carry no initialTab.
     */
    @Arg(key = "initialTab", required = false)
    var selectedTab: StatsHubTabType = StatsHubTabType.OVERVIEW

    /**
     * Stays null when no statsPhase argument is given; it is handed to the host as model
     * unchanged.
     */
    @JvmField
    @Arg(key = "statsPhase", required = false)
    var phase: CompetitionPhaseModel? = null

    @Arg
    lateinit var competitionId: String

    @Inject
    lateinit var rsRepository: RSRepository

    @Inject
    lateinit var statsHubDetailOpener: StatsHubDetailOpener

    @Inject
    lateinit var teamDetailOpener: TeamDetailOpener

    @Inject
    lateinit var playerDetailOpener: PlayerDetailOpener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before Content or share reads competitionId, a lateinit argument with no
        // default.
        StatsHubFragmentBuilder.injectArguments(this)
    }

    /**
     * Tracks the share of the selected tab and opens the chooser with the phase's share URL; nothing
     * happens until the hub's state has loaded.
     */
    private fun share() {
        // Any state other than UIState.Success returns here, before any tracking or sharing.
        val data = (viewModel.state.value as? UIState.Success)?.data ?: return
        // This is the phase currently selected in the hub state, which can differ from the phase
        // argument.
        val model = data.selectedPhase.phase
        val competition = UefaCoreConfiguration.getCompetitionById(competitionId)
        // The definition follows the tab held in the view model state, not the selectedTab
        // argument, so switching tabs changes the screen name recorded in the share event.
        val definition = when (data.selectedTab) {
            StatsHubTabType.OVERVIEW -> StatsScreenTrackingDefinitionProvider.createStatsHubDefinition(competition, model)
            StatsHubTabType.TEAMS -> StatsScreenTrackingDefinitionProvider.createStatsTeamsDefinition(competition, model)
            StatsHubTabType.PLAYERS -> StatsScreenTrackingDefinitionProvider.createStatsPlayersDefinition(competition, model)
        }
        // If getTrackingName returns N, the action becomes Share stats - N.
        GlobalTrackerHelper.Share.track(
            ShareTrackingDefinition(
                action = "Share stats - [PLACEHOLDER_SCREEN_NAME]".replace("[PLACEHOLDER_SCREEN_NAME]", definition.getTrackingName()),
                label = "stats",
            ),
        )
        val shareUrl = rsRepository.getShareUrl(competitionId, model.name, LanguageHelper.getCurrentLanguage())
        // A null or empty URL from rsRepository means the share event has already been tracked but
        // no chooser opens.
        if (!shareUrl.isNullOrEmpty()) {
            requireContext().startActivity(
                ShareHelper.createShareIntent(shareUrl, requireContext().getString(R.string.core_lib_share_app_chooser), ""),
            )
        }
    }

    @Composable
    override fun Content() {
        // Detail clicks need a non-null phaseModel and category from the host, since !! throws a
        // NullPointerException otherwise; the category supplies order, statsKey and applySorting,
        // and the title is resolved to a String with this fragment's context. Player clicks use
        // the competitionId passed by the host, which shadows the fragment argument, while team
        // clicks use the argument itself.
        StatsHubHost(
            initialTab = selectedTab,
            model = phase,
            onBackPressed = { navigator.goBack() },
            onRefresh = { share() },
            onShowDetailedClick = { competitionId, type, title, category, phaseModel, season ->
                statsHubDetailOpener.openStatsHubDetail(
                    phase = phaseModel!!,
                    order = category!!.order,
                    statsType = type,
                    category = category.statsKey,
                    competitionId = competitionId,
                    season = season,
                    title = title.resolve(requireContext()),
                    canNavigateToCompatibleFormat = category.applySorting,
                )
            },
            onPlayerItemClick = { playerId, competitionId ->
                playerDetailOpener.openPlayerDetail(playerId, null, null, listOf(PlayerDetailParams(competitionId)))
            },
            onTeamItemClick = { teamId -> teamDetailOpener.openTeamDetail(teamId, competitionId) },
            onTabSelected = { _, _, _ -> },
        )
    }
}
