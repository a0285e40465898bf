package com.bradara.feature.lineups.presentation.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.feature.common.datamodels.lineup.LineupDataModel
import com.bradara.feature.common.datamodels.lineup.LineupTeamDataModel
import com.bradara.feature.common.datamodels.lineup.SubstitutionEventData
import com.bradara.android.core.component.ui.compose.playerpill.PlayerPillData
import com.bradara.android.core.component.ui.compose.substitutions.SubstitutionCarouselPageData
import com.bradara.android.core.component.ui.compose.substitutions.SubstitutionCarouselPager
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.lineups.components.AwayLineupCoachComponent
import com.bradara.feature.lineups.components.BenchLineup
import com.bradara.feature.lineups.components.HomeLineupCoachComponent
import com.bradara.feature.lineups.components.LineupFooter
import com.bradara.feature.lineups.components.LineupHeader
import com.bradara.feature.lineups.components.MatchSuspendedContent
import com.bradara.feature.lineups.components.NonTacticalLineupContent
import com.bradara.feature.lineups.components.PitchWithLineups
import com.bradara.feature.lineups.presentation.model.LineUpStatus
import com.bradara.feature.lineups.presentation.viewModel.LineUpViewModel
import com.bradara.features.playerstatus.model.PlayerStatusModel

@Composable
internal fun LineUpScreen(data: LineUpStatus, viewModel: LineUpViewModel, competitionTheme: CompetitionTheme) {
    val lineup = data.lineupModel
    // The team models are read here once and shared by the bench and suspension sections.
    val homeTeam = lineup.homeTeamViewModel()
    val awayTeam = lineup.awayTeamViewModel()
    val refreshing by viewModel.refreshing.collectAsState()
    // The indicator and the pull gesture share this state. The spinner shows for as long as
    // viewModel.refreshing is true.
    val pullRefreshState = androidx.compose.material.pullrefresh.rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = { viewModel.refresh() },
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .background(UefaTheme.colors.elevation.elevation01)
                .verticalScroll(rememberScrollState())
                .padding(bottom = bottomBarSpace),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Main Lineup Component Or Non-tactical Lineup Component
            LineUpByAvailability(data, viewModel, competitionTheme)

            // Substitutions Components
            SubstitutionsSection(lineup, competitionTheme)

             // Bench Players Component
            if (lineup.displayBench()) {
                BenchLineup(
                    modifier = Modifier.background(UefaTheme.colors.elevation.elevation01),
                    theme = competitionTheme,
                    isApiModelEnabled = false,
                    homeTeam = homeTeam,
                    awayTeam = awayTeam,
                    onPlayerClick = { viewModel.onBenchPlayerClick(it) })
            }

            // Suspended Players Components
            SuspendedPlayersSection(
                homeTeam,
                data.homeSuspended?.filter { it.status.isSuspended } ?: emptyList(),
                awayTeam,
                data.awaySuspended?.filter { it.status.isSuspended } ?: emptyList(),
                lineup.allowTeamClick(),
                competitionTheme
            )
        }

        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

@Composable
fun ThemedLineUpScreen(viewModel: LineUpViewModel) {
    // Collection follows the lifecycle, so updates are not collected while the screen is below the
    // started state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val theme = viewModel.buildTheme()

    provideTheme(theme.theme) {
        // Only a successful state renders content; every other state leaves the themed area empty.
        when (uiState) {
            is UIState.Success -> LineUpScreen(
                (uiState as UIState.Success).data,
                viewModel,
                theme
            )

            else -> {}
        }
    }
}

@Composable
fun LineUpByAvailability(
    data: LineUpStatus,
    viewModel: LineUpViewModel,
    competitionTheme: CompetitionTheme
) {
    val lineup = data.lineupModel

    // The pitch layout is used when tactical positions are available. Otherwise the teams are
    // shown as plain lists, and that list view carries its own ad banner.
    if (lineup.isTacticalLineUpAvailable()) {
        LineUpContent(data, viewModel, competitionTheme)
    } else {
        NonTacticalLineupContent(
            adBannerModel = data.adBannerModel,
            homeTeam = lineup.homeTeamViewModel(),
            awayTeam = lineup.awayTeamViewModel(),
            theme = competitionTheme,
            onPlayerClick = { viewModel.onPlayerClick(it) }
        )
    }
}

@Composable
fun SubstitutionsSection(
    lineupDataModel: LineupDataModel,
    competitionTheme: CompetitionTheme
) {
    // Events may be null, and every event that is not a substitution is discarded.
    val substitutions = lineupDataModel.events()?.filterIsInstance<SubstitutionEventData>()

    // A null or empty substitution list renders no carousel.
    substitutions?.takeIf { it.isNotEmpty() }?.let { events ->
        val substitutionItemViewModels =
            ArrayList<SubstitutionCarouselPageData>()

        events.forEach { event ->
            val data = event as SubstitutionEventData
            val teamName = data.primaryPlayer.teamName

            // The primary player's team id is used for both pills and for the page.
            val teamId = data.primaryPlayer.teamId

            val minute = data.minuteDisplayString

            val playerOff = PlayerPillData(
                id = data.playerIn.id,
                fullName = data.playerIn.displayName,
                jerseyNumber = data.playerIn.fieldPosition,
                teamId = teamId,
                imageUrl = data.playerIn.imageUrl,
                isForAvailabilityScreen = false,
            )

            val playerOn = PlayerPillData(
                id = data.primaryPlayer.id,
                fullName = data.primaryPlayer.displayName,
                jerseyNumber = data.primaryPlayer.fieldPosition,
                teamId = teamId,
                imageUrl = data.primaryPlayer.imageUrl,
                isForAvailabilityScreen = false,
            )

            substitutionItemViewModels.add(
                SubstitutionCarouselPageData(
                    teamName = teamName,
                    teamId = teamId,
                    minute = minute,
                    playersSubstitution = Pair(playerOn, playerOff),
                    teamLogo = data.teamLogo
                )
            )

        }

        if (substitutionItemViewModels.isNotEmpty()) {
            // Passing null instead of a handler leaves the carousel pills without click handling.
            val onPlayerA = if (lineupDataModel.allowPlayerClick()) {
                { playerId: String, teamId: String ->
                    lineupDataModel.onPlayerClick(playerId, teamId, competitionTheme)
                }
            } else {
                null
            }
            SubstitutionCarouselPager(substitutionItemViewModels, onPlayerA)
        }
    }
}

@Composable
fun SuspendedPlayersSection(
    homeTeam: LineupTeamDataModel,
    homeSuspended: List<PlayerStatusModel>,
    awayTeam: LineupTeamDataModel,
    awaySuspended: List<PlayerStatusModel>,
    allowTeamClick: Boolean,
    competitionTheme: CompetitionTheme,
) {
    // With no suspensions on either side, nothing is drawn.
    if (homeSuspended.isNotEmpty() || awaySuspended.isNotEmpty()) {
        // Suspended players without a name are dropped, so they are neither listed nor matched by
        // the click lookup below.
        val homePlayers = homeSuspended.mapNotNull { it.player.name?.let { fullName -> Pair(it.player.id, fullName) } }
        val awayPlayers = awaySuspended.mapNotNull { it.player.name?.let { fullName -> Pair(it.player.id, fullName) } }
        MatchSuspendedContent(
            theme = competitionTheme.theme,
            homeTeamGkJersey = homeTeam.fieldPlayers().firstOrNull()?.jerseyColor(),
            homePlayers = homePlayers,
            awayTeamGkJersey = awayTeam.fieldPlayers().firstOrNull()?.jerseyColor(),
            awayPlayers = awayPlayers,
            onPlayerClick = if (allowTeamClick) {
                { playerId: String ->
                    // A player not listed among the home suspensions belongs to the away team
                    val team = if (homePlayers.any { it.first == playerId }) homeTeam else awayTeam
                    team.onPlayerClick(playerId, competitionTheme)
                }
            } else {
                // Null disables clicks on the suspended players.
                null
            }
        )
    }
}

@Composable
fun LineUpContent(data: LineUpStatus, viewModel: LineUpViewModel, competitionTheme: CompetitionTheme) {
    with(data.lineupModel){
        val context = LocalContext.current
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Sharing needs an Activity, so when none can be found the whole header is left out,
            // title included.
            context.findActivity()?.let { activity ->
                LineupHeader(
                    displayLineupHeaderTitle(),
                    displayShareButton(),
                    onClick = {
                        viewModel.shareLineup(activity, context, competitionTheme, this@with, data)
                    }
                )
            }

            HomeLineupCoachComponent(homeTeamViewModel(), competitionTheme.colors)

            // Only the player is forwarded from a field click; the other two callback arguments
            // are ignored.
            PitchWithLineups(competitionTheme, homeTeamViewModel(), awayTeamViewModel(), { player, _, _ ->
                viewModel.onFieldPlayerClick(player)} , {
                viewModel.onPlayerClick(it)
            })

            AwayLineupCoachComponent(awayTeamViewModel(), competitionTheme.colors)

            // The banner needs both the display flag and a model. A null model suppresses the
            // banner block, including its spacing.
            if (displayAdBanner() && data.adBannerModel != null) {
                // This state is remembered across recompositions and handed to the banner, which
                // can switch it off. The spacer above then disappears along with the banner.
                val visibility = remember { mutableStateOf(true) }
                Column(
                    modifier = Modifier.background(UefaTheme.colors.elevation.elevation01),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Top spacing is only kept while the banner is visible
                    if (visibility.value) {
                        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
                    }
                    AdBannerComponent(
                        modifier = Modifier.padding(
                            start = UefaTheme.sizes.spacing.m,
                            end = UefaTheme.sizes.spacing.m,
                        ),
                        adBannerModel = data.adBannerModel,
                        isVisible = visibility,
                    )
                }
            }

            LineupFooter(data.appName, competitionTheme.uiResources.footerResource())
        }
    }








}

/**
 * Walks down the ContextWrapper chain because LocalContext can be a wrapper around the Activity
 * rather than the Activity itself. Returns null when the chain ends without reaching an Activity.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

private val bottomBarSpace = 60.dp
