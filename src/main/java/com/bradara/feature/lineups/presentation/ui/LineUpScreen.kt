/*
 * Renders a match's lineups in Compose and turns them into a shared image. ThemedLineUpScreen
 * collects the view model's UI state and, on success only, passes the LineUpStatus to LineUpScreen
 * inside the competition theme. LineUpScreen stacks the tactical or non-tactical lineup,
 * substitutions, bench and suspended players in one scrolling column with pull-to-refresh driven
 * by the view model's refreshing flow. Player taps go back to viewModel.openPlayerDetail. The
 * header's share button calls shareLineup, which adds an off-screen ComposeView to the activity
 * and gives CaptureLayoutListener a callback that ends in shareLineupImage, which writes a PNG and
 * opens the share chooser.
 */
package com.bradara.feature.lineups.presentation.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.view.ViewGroup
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
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import com.bradara.euro2016.R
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
import com.bradara.feature.lineups.components.share.CaptureLayoutListener
import com.bradara.feature.lineups.components.share.ShareLineupConfig
import com.bradara.feature.lineups.presentation.model.LineUpStatus
import com.bradara.feature.lineups.presentation.viewModel.LineUpViewModel
import com.bradara.features.playerstatus.model.PlayerStatusModel
import java.io.File
import java.io.FileOutputStream

/**
 * Expects success data. Home and away teams are read once here and reused by the bench and
 * suspended sections, so both sections show the same team models.
 */
@Composable
internal fun LineUpScreen(data: LineUpStatus, viewModel: LineUpViewModel, competitionTheme: CompetitionTheme) {
    val lineup = data.lineupModel
    val homeTeam = lineup.homeTeamViewModel()
    val awayTeam = lineup.awayTeamViewModel()
    val refreshing by viewModel.refreshing.collectAsState()
    // The indicator shows while the refreshing flow is true. A pull calls refreshData, and only
    // the view model's flow decides when the spinner stops.
    val pullRefreshState = androidx.compose.material.pullrefresh.rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = { viewModel.refreshData() },
    )

    // The Box overlays the indicator on the column. The indicator is declared after the column, so
    // it draws above the content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart,
    ) {
        // The padding comes after verticalScroll, so it sits inside the scrolled content. This
        // adds bottomBarSpace of empty space after the last section rather than shrinking the
        // viewport.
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
            SubstitutionsSection(lineup) { playerId, teamId -> viewModel.openPlayerDetail(teamId, playerId, null) }

             // Bench Players Component
            if (lineup.displayBench()) {
                // Shown only when the lineup model allows a bench. The isCompact flag is false
                // because this is the full screen, and getPlayerEvents is passed as a function
                // reference so the bench can look up events per player.
                BenchLineup(
                    modifier = Modifier.background(UefaTheme.colors.elevation.elevation01),
                    competitionTheme = competitionTheme,
                    isCompact = false,
                    homeTeam = homeTeam,
                    awayTeam = awayTeam,
                    getPlayerEvents = viewModel::getPlayerEvents)
            }

            // Suspended Players Components
            SuspendedPlayersSection(
                homeTeam,
                data.homeTeamPlayerStatus?.filterIsInstance<PlayerStatusModel>()?.filter { it.status.isSuspended } ?: emptyList(),
                awayTeam,
                data.awayTeamPlayerStatus?.filterIsInstance<PlayerStatusModel>()?.filter { it.status.isSuspended } ?: emptyList(),
                lineup.allowTeamClick(),
                competitionTheme,
                onPlayerClick = { teamId, playerId, playerName -> viewModel.openPlayerDetail(teamId, playerId, playerName) }
            )
        }

        // Aligned to the top centre of the Box, independent of the column's scroll position.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * collectAsStateWithLifecycle stops collecting while the lifecycle is below started. buildTheme
 * runs on every recomposition, and any state other than Success renders nothing inside the theme.
 */
@Composable
fun ThemedLineUpScreen(viewModel: LineUpViewModel) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The same CompetitionTheme supplies the composition theme through theme.theme and is passed
    // down whole for logos, ids and styling.
    val theme = viewModel.buildTheme()

    provideTheme(theme.theme) {
        // uiState is a delegated local, so Kotlin cannot smart-cast it; the Success branch casts
        // explicitly to reach data.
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

/**
 * Picks the pitch view when a tactical lineup is available. Otherwise it shows the non-tactical
 * content, which receives the ad banner model directly, possibly null.
 */
@Composable
fun LineUpByAvailability(
    data: LineUpStatus,
    viewModel: LineUpViewModel,
    competitionTheme: CompetitionTheme
) {
    val lineup = data.lineupModel

    if (lineup.isTacticalLineUpAvailable()) {
        LineUpContent(data, viewModel, competitionTheme)
    } else {
        NonTacticalLineupContent(
            model = data.adBannerModel,
            homeTeam = lineup.homeTeamViewModel(),
            awayTeam = lineup.awayTeamViewModel(),
            competitionTheme = competitionTheme,
            getPlayerEvents = viewModel::getPlayerEvents
        )
    }
}

/**
 * Nothing is drawn when events() is null or has no SubstitutionEventData. Each substitution event
 * becomes exactly one carousel page, in event order.
 */
@Composable
fun SubstitutionsSection(
    lineupDataModel: LineupDataModel,
    onPlayerClick: (playerId: String, teamId: String) -> Unit
) {
    // filterIsInstance drops every other event type, such as goals or cards, from the same list.
    val substitutions = lineupDataModel.events()?.filterIsInstance<SubstitutionEventData>()

    substitutions?.takeIf { it.isNotEmpty() }?.let { events ->
        val substitutionItemViewModels =
            ArrayList<SubstitutionCarouselPageData>()

        // Team name and id come from primaryPlayer, the player going off. Both pills carry that
        // team id, so the incoming player inherits it.
        events.forEach { data ->
            val teamName = data.primaryPlayer.teamName

            val teamId = data.primaryPlayer.teamId

            val minute = data.minuteDisplayString

            // The incoming player is built from playerIn. Pair order is (on, off), so the pager
            // sees the replacement first.
            val playerOn = PlayerPillData(
                playerId = data.playerIn.id,
                name = data.playerIn.displayName,
                fieldPosition = data.playerIn.fieldPosition,
                teamId = teamId,
                actorImageUrl = data.playerIn.imageUrl,
                isBoldEvent = false,
            )

            val playerOff = PlayerPillData(
                playerId = data.primaryPlayer.id,
                name = data.primaryPlayer.displayName,
                fieldPosition = data.primaryPlayer.fieldPosition,
                teamId = teamId,
                actorImageUrl = data.primaryPlayer.imageUrl,
                isBoldEvent = false,
            )

            // teamLogo is read from the event itself rather than from the team models.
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
            // A null callback is passed when player clicks are disallowed. The pager reports
            // (playerId, teamId), and the caller swaps them into openPlayerDetail's (teamId,
            // playerId) order.
            val onPlayerA = if (lineupDataModel.allowPlayerClick()) onPlayerClick else null
            SubstitutionCarouselPager(substitutionItemViewModels, onPlayerA)
        }
    }
}

/**
 * Renders only if either side has a suspension. Players without a localized name are dropped. For
 * example, home [A named "Kane", B unnamed] becomes [(A.id, "Kane")], and B is neither shown nor
 * clickable.
 */
@Composable
fun SuspendedPlayersSection(
    homeTeam: LineupTeamDataModel,
    homeSuspended: List<PlayerStatusModel>,
    awayTeam: LineupTeamDataModel,
    awaySuspended: List<PlayerStatusModel>,
    allowTeamClick: Boolean,
    competitionTheme: CompetitionTheme,
    onPlayerClick: (teamId: String, playerId: String, playerName: String?) -> Unit,
) {
    if (homeSuspended.isNotEmpty() || awaySuspended.isNotEmpty()) {
        val homePlayers = ArrayList(homeSuspended.mapNotNull { it.player.getLocalizedName()?.let { fullName -> Pair(it.player.id, fullName) } })
        val awayPlayers = ArrayList(awaySuspended.mapNotNull { it.player.getLocalizedName()?.let { fullName -> Pair(it.player.id, fullName) } })
        MatchSuspendedContent(
            theme = competitionTheme.theme,
            homeColor = homeTeam.fieldPlayers().firstOrNull()?.jerseyColor(),
            homePlayers = homePlayers,
            awayColor = awayTeam.fieldPlayers().firstOrNull()?.jerseyColor(),
            awayPlayers = awayPlayers,
            onPlayerClick = if (allowTeamClick) {
                { playerId: String ->
                    // A player not listed among the home suspensions belongs to the away team
                    val team = if (homePlayers.any { it.first == playerId }) homeTeam else awayTeam
                    // Home entries come first in the combined list, so an id present in both lists
                    // resolves to the home name, matching the team chosen above.
                    val name = (homePlayers + awayPlayers).firstOrNull { it.first == playerId }?.second
                    // A team with a null id is reported with an empty string instead.
                    onPlayerClick(team.id().orEmpty(), playerId, name)
                }
            } else {
                null
            }
        )
    }
}

/**
 * with(lineupModel) lets the lineup's methods be called unqualified, and this@with passes that
 * same model to shareLineup.
 */
@Composable
fun LineUpContent(data: LineUpStatus, viewModel: LineUpViewModel, competitionTheme: CompetitionTheme) {
    with(data.lineupModel){
        val context = LocalContext.current
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header, and with it the share button, appears only when the context chain
            // reaches an Activity, because sharing needs the activity's content view.
            context.findActivity()?.let { activity ->
                LineupHeader(
                    displayLineupHeaderTitle(),
                    displayShareButton(),
                    onClickShare = {
                        viewModel.shareLineup(activity, context, competitionTheme, this@with, data)
                    }
                )
            }

            HomeLineupCoachComponent(homeTeamViewModel(), competitionTheme.themeContextCompetitionId)

            // A pitch tap opens player detail only when the player, team id and allowPlayerClick()
            // are all present; the third argument is ignored. A null player id yields null events.
            PitchWithLineups(competitionTheme, homeTeamViewModel(), awayTeamViewModel(), { player, teamId, _ ->
                if (player != null && teamId != null && allowPlayerClick()) {
                    viewModel.openPlayerDetail(teamId, player.id(), player.shortName())
                }
            }, { playerId -> playerId?.let(viewModel::getPlayerEvents) })

            AwayLineupCoachComponent(awayTeamViewModel(), competitionTheme.themeContextCompetitionId)

            if (displayAdBanner() && data.adBannerModel != null) {
                // remember keeps the flag across recompositions. The same state object goes to
                // AdBannerComponent and also controls the spacer above it.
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
                        item = data.adBannerModel,
                        state = visibility,
                    )
                }
            }

            // The footer pairs the app name with the competition logo fetched with a null
            // argument. The same call is repeated in the share capture so the image matches.
            LineupFooter(data.appName, competitionTheme.uiResources.getCompetitionLogo(null))
        }
    }








}

/**
 * Follows baseContext links recursively until an Activity is found. Any context that is neither an
 * Activity nor a wrapper ends the walk with null.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * Shares the lineup as a picture: the pitch with both teams and the app's footer are drawn once at
 * the share size (behind the screen's content, removed after the capture), set on the
 * competition's share background by the share service and handed to the system's share sheet
 * through the app's file provider.
 */
fun LineUpViewModel.shareLineup(
    activity: Activity,
    context: Context,
    competitionTheme: CompetitionTheme,
    lineup: LineupDataModel,
    data: LineUpStatus
) {
    // Without the activity's content root there is nowhere to attach the capture view, so the
    // share silently does nothing.
    val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
    // The config supplies the fixed capture width and height used both for the offset and for the
    // layout params.
    val config = ShareLineupConfig()
    val view = ComposeView(activity).apply {
        // Off screen; draw() ignores the translation, so the capture is whole.
        translationX = config.maxWidth.toFloat()
        // Mirrors the pitch and footer of the screen, but the tap callback is a no-op because the
        // result is a still image.
        setContent {
            provideTheme(competitionTheme.theme) {
                Column(modifier = Modifier.background(UefaTheme.colors.elevation.elevation01)) {
                    PitchWithLineups(
                        competitionTheme,
                        lineup.homeTeamViewModel(),
                        lineup.awayTeamViewModel(),
                        { _, _, _ -> },
                        { playerId -> playerId?.let(::getPlayerEvents) }
                    )
                    LineupFooter(data.appName, competitionTheme.uiResources.getCompetitionLogo(null))
                }
            }
        }
    }
    // Explicit layout params force measurement at the share size, whatever the screen size; the
    // layout pass that follows triggers the listener.
    content.addView(view, ViewGroup.LayoutParams(config.maxWidth, config.maxHeight))
    // The listener receives content so it can detach the view afterwards. Its callback pairs the
    // captured bitmap with the activity for writing and sending.
    view.viewTreeObserver.addOnGlobalLayoutListener(
        CaptureLayoutListener(view, context, competitionTheme, { bitmap -> shareLineupImage(activity, bitmap) }, content)
    )
}

/**
 * Always writes to the same file name in a cache subfolder, so each share overwrites the last
 * image. mkdirs creates the folder if it is missing, and its result is not checked.
 */
private fun shareLineupImage(activity: Activity, bitmap: Bitmap) {
    val folder = File(activity.cacheDir, activity.getString(R.string.gh_core_lib__cache)).apply { mkdirs() }
    val file = File(folder, "lineup.png")
    // use closes the stream even if compress throws. PNG is lossless, so the quality value has no
    // effect.
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    // The authority is the package name plus a suffix from resources. It must equal the authority
    // of a FileProvider declared for the app, or getUriForFile throws.
    val uri = FileProvider.getUriForFile(
        activity,
        activity.packageName + activity.getString(R.string.gh_core_lib__file_provider),
        file
    )
    // The read grant lets the chosen app open the content URI without any storage permission.
    val intent = Intent(Intent.ACTION_SEND)
        .setType("image/png")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // Wrapping the intent in a chooser with a null title always shows the system picker instead of
    // a remembered default app.
    activity.startActivity(Intent.createChooser(intent, null))
}

/**
 * Extra space below the scrolled content.
 */
private val bottomBarSpace = 60.dp
