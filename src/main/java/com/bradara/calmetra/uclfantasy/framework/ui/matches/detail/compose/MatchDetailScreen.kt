/*
 * Draws the match detail screen from the state of MVIMatchDetailViewModel, which MatchDetailScreen
 * collects and passes down as plain values. A header built from a background image, a transparent
 * top app bar, MatchInfo and an optional penalties row sits above a body that shows either a
 * loader or the match events list. MatchInfo places the two teams around a centre column whose
 * height it copies from its own measured row. MatchScore turns each ScoreStrip variant into styled
 * score text, and CompetitionStyledText draws it. The composables do no navigation or loading
 * themselves. Clicks, the back arrow and the more menu go back to the caller through lambdas,
 * while the menu's open flag lives in MatchDetailScreen.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.business.domain.fixture.MatchStatusEnum
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemEnum
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalFantasyWindowInset
import com.bradara.calmetra.uclfantasy.framework.ui.common.rememberSafeAsyncImagePainter
import com.bradara.calmetra.uclfantasy.framework.ui.common.toDp
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.DUMMY_MATCH_ITEM
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.LivePenalties
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MVIMatchDetailViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchDetailUiState
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.ScoreStrip

/**
 * Each callback defaults to a no-op and both view models default to Hilt-provided instances, so a
 * caller only passes the navigation it handles. Player clicks are given the view model's current
 * matchday id as well as the player id.
 */
@Composable
fun MatchDetailScreen(
    viewModel: MVIMatchDetailViewModel = hiltViewModel(),
    fantasyViewModel: FantasyViewModel = hiltViewModel(),
    navigationIconClick: () -> Unit = {},
    onMoreMenuItemClick: (MenuItemEnum) -> Unit = {},
    playerClick: (playerId: String, matchDayId: Int) -> Unit = { _, _ -> },
    viewUpdates: (String) -> Unit = {},
    viewLineups: (String) -> Unit = {},
    viewMatchReport: (String) -> Unit = {},
    viewHowToScore: () -> Unit = {},
) {
    // rememberSaveable keeps the menu's open flag when the activity is recreated, so an open menu
    // stays open after rotation.
    var isMoreMenuExpanded by rememberSaveable { mutableStateOf(false) }
    // Every new state emitted by the view model recomposes the screen from this value; nothing
    // below reads the flow directly.
    val uiState by viewModel.uiState.collectAsState()

    // The Scaffold and top bar are transparent, so this Box supplies the background colour seen
    // behind both.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                colorResource(R.color.uclfantasy_elevation_background),
                RectangleShape,
            )
    ) {
        Scaffold(
            topBar = {
                Box(modifier = Modifier.fillMaxWidth()) {
                    // matchParentSize lets the image follow the Column's measured size without
                    // taking part in it, so the header grows as the penalties row appears or
                    // disappears.
                    Image(
                        painter = rememberSafeAsyncImagePainter(R.drawable.uclfantasy_bg_matches_details_top),
                        contentDescription = "Match details header",
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.FillBounds,
                    )
                    Column {
                        val windowInset = LocalFantasyWindowInset.current
                        // The top padding keeps the bar below the window's top inset, since the
                        // screen draws under it.
                        TopAppBar(
                            modifier = Modifier.padding(top = windowInset.top.toDp.dp),
                            title = { },
                            navigationIcon = { MatchDetailScreenNavigationIcon(navigationIconClick) },
                            actions = {
                                MatchDetailScreenActions(
                                    isMoreMenuExpanded = isMoreMenuExpanded,
                                    onMoreMenuExpandedChange = { isMoreMenuExpanded = it },
                                    fantasyViewModel = fantasyViewModel,
                                    uiState = uiState,
                                    onMoreMenuItemClick = onMoreMenuItemClick,
                                )
                            },
                            backgroundColor = Color.Transparent,
                            elevation = 0.dp,
                        )
                        Spacer(modifier = Modifier.height(40.dp))
                        MatchInfo(
                            matchStatusStrip = uiState.matchStatusStrip,
                            match = uiState.match,
                            scoreStrip = uiState.scoreStrip,
                            penalties = uiState.penaltyLiveScoring,
                            matchPenaltyScoreStrip = uiState.matchPenaltyScoreStrip,
                            timeString = uiState.timeString,
                        )
                        // Live penalties get their own row under MatchInfo, and MatchInfo leaves
                        // its penalty and time text empty in that case, so the two never show
                        // together.
                        val penaltyLiveScoring = uiState.penaltyLiveScoring
                        if (penaltyLiveScoring != null) {
                            // This runs on every recomposition while penalties are live, not once
                            // per change.
                            Logger.i("MatchDetailScreen", penaltyLiveScoring.toString())
                            Spacer(modifier = Modifier.height(6.dp))
                            Penalties(penaltyLiveScoring)
                        }
                        Spacer(modifier = Modifier.height(34.dp))
                    }
                }
            },
            backgroundColor = Color.Transparent,
        ) { padding ->
            val windowInset = LocalFantasyWindowInset.current
            // The Scaffold's padding keeps the content below the top bar, and the extra bottom
            // padding keeps it above the bottom window inset.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(bottom = windowInset.bottom.toDp.dp)
            ) {
                // While showLoader is set, the spinner replaces the whole body, and the match
                // events are not composed at all.
                if (uiState.showLoader) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = theme.colors.base.interaction,
                            strokeWidth = 2.dp,
                            strokeCap = StrokeCap.Butt,
                        )
                    }
                } else {
                    val match = uiState.match
                    val matchStats = uiState.matchStats
                    // The match status is a string, so it is compared with the enum's numeric
                    // value turned to text. For example, a status equal to IS_FINISHED's value, or
                    // any ScoreStrip.Post, counts as finished and shows the match report entry.
                    val isFinished = match?.matchStatus == MatchStatusEnum.IS_FINISHED.value.toString()
                        || uiState.scoreStrip is ScoreStrip.Post
                    // A null match with the loader off leaves the body blank.
                    if (match != null) {
                        // A missing ad unit id is passed on as an empty string rather than null.
                        MatchEvents(
                            match = match,
                            showMatchReport = isFinished,
                            uiModels = matchStats,
                            adUnitId = fantasyViewModel.store.adUnitId ?: "",
                            onPlayerClick = { playerId ->
                                playerClick(playerId, viewModel.currentState.matchDayId)
                            },
                            onInfoClick = viewHowToScore,
                            onLiveUpdatesClick = viewUpdates,
                            onLineupsClick = viewLineups,
                            onMatchReportClick = viewMatchReport,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The header's centre block: optional status text, home team, score, penalty or time text, and
 * away team. Null match fields fall back to "-" names and empty logo urls.
 */
@Composable
fun MatchInfo(
    matchStatusStrip: String?,
    match: Match?,
    scoreStrip: ScoreStrip,
    penalties: LivePenalties?,
    matchPenaltyScoreStrip: String?,
    timeString: String,
) {
    // The height starts at 0.dp, so the centre column has no height on the first frame. It takes
    // the row's height only after the row is positioned and this state changes, which causes one
    // more recomposition.
    var columnHeight by remember { mutableStateOf(0.dp) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Null, empty or blank status text draws nothing.
        if (matchStatusStrip?.isNotBlank() == true) {
            Text(
                text = matchStatusStrip,
                style = theme.typography.XSR,
                color = theme.colors.neutral.text02,
                textAlign = TextAlign.Center,
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .onGloballyPositioned {
                    // The row's height is read in pixels and stored in dp so the centre column can
                    // be given the same height.
                    columnHeight = it.size.height.toDp.dp
                },
        ) {
            // Both team columns take weight 1f, so they share equally the width the centre column
            // leaves, keeping the score centred.
            TeamInfo(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 8.dp),
                name = match?.htName ?: "-",
                logoUrl = match?.hTeamFlagUrl ?: "",
            )

            // With the row's height, the weighted Box inside stretches to the bottom of the row,
            // so the text it holds lines up with the bottom of the team names rather than sitting
            // right under the score.
            Column(
                modifier = Modifier.height(columnHeight),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,

                ) {
                Spacer(modifier = Modifier.height(16.dp))
                MatchScore(scoreStrip)
                // weight 1f gives this Box all the column height left after the spacer and score.
                // BottomCenter then pins its text to the bottom.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(bottom = 3.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // The shootout score strip wins over the time string. With neither set, the
                    // Box stays empty.
                    if (penalties == null) {
                        if (matchPenaltyScoreStrip?.isNotBlank() == true) {
                            Text(
                                text = matchPenaltyScoreStrip,
                                modifier = Modifier.padding(bottom = 5.dp),
                                style = theme.typography.SM,
                                color = theme.colors.neutral.text01,
                                textAlign = TextAlign.Center
                            )
                        } else
                            if (timeString.length > 0) {
                                // An empty time string draws no text at all, not an empty line.
                                Text(
                                    text = timeString,
                                    modifier = Modifier.padding(bottom = 5.dp),
                                    color = theme.colors.neutral.text02,
                                    textAlign = TextAlign.Center,
                                    style = theme.typography.XSR,
                                )
                            }
                    }
                }
            }
            TeamInfo(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 8.dp),
                name = match?.atName ?: "-",
                logoUrl = match?.aTeamFlagUrl ?: "",
            )
        }

    }
}

/**
 * A live strip with an empty status string, so the status text is skipped, and a time string, so
 * the bottom text shows "10'".
 */
@Preview
@Composable
fun PreviewMatchInfo() {
    MatchInfo(
        matchStatusStrip = "",
        match = DUMMY_MATCH_ITEM.match,
        scoreStrip = ScoreStrip.Live("Live"),
        penalties = null,
        matchPenaltyScoreStrip = null,
        timeString = "10'"
    )
}

@Preview
@Composable
fun PreviewMatchScore() {
    MatchScore(ScoreStrip.UpComing("00:30"))
}

@Preview
@Composable
fun PreviewMatchDetailScreen() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                colorResource(R.color.uclfantasy_elevation_background),
                RectangleShape,
            )
    ) {

    }
}


/**
 * A fixed 64dp logo, a 4dp gap and a 24dp name line give both team columns the same height,
 * whatever the logo or name.
 */
@Composable
fun TeamInfo(
    modifier: Modifier,
    name: String,
    logoUrl: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With an empty url, as MatchInfo passes for a null match, the placeholder drawable is
        // what the painter is given to show.
        Image(
            painter = rememberSafeAsyncImagePainter(
                logoUrl,
                placeholder = painterResource(R.drawable.uclfantasy_ic_player_default_placeholder),
            ),
            contentDescription = "Team logo",
            modifier = Modifier.size(64.dp)
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = name,
            modifier = Modifier.height(24.dp),
            color = theme.colors.neutral.text01,
            textAlign = TextAlign.Center,
            style = theme.typography.SM
        )
    }
}

@Preview
@Composable
fun PreviewTeamInfo() {
    TeamInfo(
        modifier = Modifier.wrapContentSize(),
        name = "Bayern",
        logoUrl = "",
    )
}

/**
 * Draws the score strip in a fixed 106 by 45 dp box. Live, live-without-score and suspended strips
 * get a rounded support05 background with light text, and suspended is also half transparent. A
 * goal gets the interaction colour with the translated "goal" text. Cancelled and postponed
 * matches show a faded "-". Upcoming matches show only the kickoff time in plain typography.
 */
@Composable
fun MatchScore(
    scoreStrip: ScoreStrip,
) {
    // Logs the strip on every recomposition of the score.
    Logger.i("SCORE_STRIP", scoreStrip.toString())
    Box(modifier = Modifier.width(106.dp).height(45.dp), contentAlignment = Alignment.TopStart) {
        // Goal and Postponed are matched by equality, not with is, so they carry no text of their
        // own. The goal text comes from the translations, falling back to "Goal!".
        when (scoreStrip) {
            is ScoreStrip.Abandoned -> {
                CompetitionStyledText(
                    modifier = Modifier.matchParentSize(),
                    text = scoreStrip.scoreStrip,
                    color = theme.colors.neutral.text01,
                )
            }

            is ScoreStrip.Cancelled, ScoreStrip.Postponed -> {
                CompetitionStyledText(
                    modifier = Modifier
                        .matchParentSize()
                        .alpha(0.5f)
                    , text = "-",
                    color = theme.colors.neutral.text01
                )
            }

            is ScoreStrip.Live -> {
                CompetitionStyledText(
                    modifier = Modifier
                        .matchParentSize().background(
                            theme.colors.support.support05,
                            RoundedCornerShape(10.dp)
                        )
                        , text = scoreStrip.scoreStrip,
                    color = theme.colors.neutral.text05,
                    )
            }

            is ScoreStrip.LiveNoScore -> {
                CompetitionStyledText(
                    modifier = Modifier
                        .matchParentSize().background(
                            theme.colors.support.support05,
                            RoundedCornerShape(10.dp)
                        )
                        , text = scoreStrip.text,
                    color = theme.colors.neutral.text05,
                )
            }

            is ScoreStrip.LivePenalty -> {
                CompetitionStyledText(
                    modifier = Modifier.matchParentSize(),
                    text = scoreStrip.scoreStrip,
                    color = theme.colors.neutral.text01,
                )
            }

            ScoreStrip.Goal -> {
                CompetitionStyledText(
                    modifier = Modifier
                        .matchParentSize()
                        .background(
                            theme.colors.base.interaction,
                            RoundedCornerShape(10.dp)
                        ),
                    text = getTranslation(
                        key = "goal",
                        default = "Goal!"
                    ),
                    color = theme.colors.neutral.text05,
                )
            }

            is ScoreStrip.Post -> {
                CompetitionStyledText(
                    modifier = Modifier.matchParentSize(),
                    text = scoreStrip.scoreStrip,
                    color = theme.colors.neutral.text01,
                )
            }

            is ScoreStrip.Suspended -> {
                CompetitionStyledText(
                    modifier = Modifier
                        .alpha(0.5f)
                        .matchParentSize()
                        .background(
                            theme.colors.support.support05,
                            RoundedCornerShape(10.dp)
                        ),
                    text = scoreStrip.scoreStrip,
                    color = theme.colors.neutral.text05,
                )
            }

            is ScoreStrip.UpComing -> {
                // The kickoff time uses the regular XL3R style, not the competition font. Overflow
                // is visible, so a time wider than the 106dp box draws past it instead of being
                // cut.
                Text(
                    modifier = Modifier.matchParentSize().padding(0.dp),
                    text = scoreStrip.time,
                    style = theme.typography.XL3R,
                    color = theme.colors.neutral.text02,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Visible,
                )
            }
        }
    }
}

/**
 * The competition font at XL2B size, with line height centred on the glyphs and not trimmed.
 * overflow defaults to Clip, and none of the callers in this file change it.
 */
@Composable
fun CompetitionStyledText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    overflow: TextOverflow = TextOverflow.Clip,
) {

    // The padding is added after the caller's modifier. So a caller's background still fills the
    // whole box, while the text itself sits 2dp lower inside it.
    Text(
        modifier = modifier.padding(top = 2.dp) ,
        text = text,
        color = color,
        textAlign = TextAlign.Center,
        overflow = overflow,
        style = theme.typography.XL2B.copy(
            fontFamily = theme.competitionFont,
            baselineShift = BaselineShift.None,
            platformStyle = PlatformTextStyle(),
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Center, trim = LineHeightStyle.Trim.None
            )
        )
    )
}

/**
 * The back arrow in the top bar, tinted like the header text; the click is only forwarded.
 */
@Composable
fun MatchDetailScreenNavigationIcon(navigationIconClick: () -> Unit) {
    IconButton(onClick = navigationIconClick) {
        Icon(
            painter = painterResource(R.drawable.uclfantasy_ic_back_arrow),
            contentDescription = "Back",
            tint = theme.colors.neutral.text01,
        )
    }
}

/**
 * The more button and its menu: the match details screen's menu items from the game's menu helper;
 * an item closes the menu and is handed to [onMoreMenuItemClick].
 */
@Composable
fun MatchDetailScreenActions(
    isMoreMenuExpanded: Boolean,
    onMoreMenuExpandedChange: (Boolean) -> Unit,
    fantasyViewModel: FantasyViewModel,
    uiState: MatchDetailUiState,
    onMoreMenuItemClick: (MenuItemEnum) -> Unit,
) {
    // The flag itself belongs to MatchDetailScreen, so this button only asks for it to become
    // true.
    IconButton(onClick = { onMoreMenuExpandedChange(true) }) {
        Icon(
            painter = painterResource(R.drawable.uclfantasy_ic_round_more_vert_24),
            contentDescription = "More",
            tint = theme.colors.neutral.text01,
        )
    }
    // Built again each time the menu opens, so the team name entry follows the loaded game days.
    val menuItems = remember(uiState.user, isMoreMenuExpanded) {
        // The items depend on the MatchDetails screen entry of the menu helper; this composable
        // adds or filters none.
        fantasyViewModel.menuItemDataHelper.getMenuItems(MenuItemDataHelper.Screens.MatchDetails)
    }
    // Tapping outside or pressing back closes the menu through the same callback the button uses.
    DropdownMenu(
        expanded = isMoreMenuExpanded,
        onDismissRequest = { onMoreMenuExpandedChange(false) },
    ) {
        // An item whose data is null still closes the menu but calls onMoreMenuItemClick with
        // nothing.
        menuItems.forEach { option ->
            DropdownMenuItem(
                onClick = {
                    onMoreMenuExpandedChange(false)
                    option.data?.let { onMoreMenuItemClick(it) }
                },
            ) {
                Text(
                    text = option.label,
                    style = theme.typography.SR,
                )
            }
        }
    }
}
