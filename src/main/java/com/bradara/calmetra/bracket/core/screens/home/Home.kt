/*
 * Renders the read-only home screen for the user's bracket. It subscribes to several database
 * flows and reads the view model's predictions, then lays out one vertically scrolling column:
 * open message cards, either a points block or a trophy, a horizontal row of group cards, a
 * banner, and the knockout bracket. Each flow starts empty or null, so each section appears only
 * once its data arrives. Whether the leaderboard has points decides between the points block and
 * the trophy, and whether per-slot scores reach the group cards. The bracket shares the column's
 * scroll state so it can request animated scrolls.
 */
package com.bradara.calmetra.bracket.core.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.Slot
import com.bradara.calmetra.bracket.core.screens.BottomSheets
import com.bradara.calmetra.bracket.core.screens.LocalBottomSheetDispatcher
import com.bradara.calmetra.bracket.core.screens.home.components.PointsBlock
import com.bradara.calmetra.bracket.core.screens.home.components.ShareBlock
import com.bradara.calmetra.bracket.core.ui.Action
import com.bradara.calmetra.bracket.core.ui.Banner
import com.bradara.calmetra.bracket.core.ui.Messaging
import com.bradara.calmetra.bracket.core.ui.ScreenContainer
import com.bradara.calmetra.bracket.core.ui.Trophy
import com.bradara.calmetra.bracket.core.ui.TrophySize
import com.bradara.calmetra.bracket.core.ui.bracket.Bracket
import com.bradara.calmetra.bracket.core.ui.bracket.components.PhaseHeading
import com.bradara.calmetra.bracket.core.ui.groups.AdditionalQualifiers
import com.bradara.calmetra.bracket.core.ui.groups.Group
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import kotlinx.coroutines.launch

private const val PADDING = 16
private const val SPACING = 16
/**
 * The width in dp left uncovered beside each group card in the horizontal row, subtracted in
 * qualifiersMaxWidth.
 */
private const val PEEK = 62

@Composable
fun Home(
    mainViewModel: MainViewModel,
    openEdit: () -> Unit,
    openArticle: (String) -> Unit,
) {
    val bottomSheetDispatcher = LocalBottomSheetDispatcher.current
    val db = LocalRepositories.current.db
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // Message cards start as an empty list so the filter below needs no null check. Every other
    // flow starts as null, meaning not loaded yet.
    val cards = db.messageCards().getAll().collectAsState(initial = listOf())
    val groups = db.phases().getGroups().collectAsState(initial = null)
    val bracket = db.phases().getBracket().collectAsState(initial = null)
    val teams = db.teams().getAll().collectAsState(initial = null)
    val season = db.season().getSeason().collectAsState(initial = null)
    val seasonLeaderboard = db.seasonLeaderboard().getOne().collectAsState(initial = null)
    val pointsBreakdown = db.pointsBreakdown().getOne().collectAsState(initial = null)
    val pointsBreakdownPhases = db.pointsBreakdownPhases().withSlots().collectAsState(initial = null)
    val predictions = mainViewModel.predictions

    // The ids of the teams in the first slot of the last bracket phase. This is null while the
    // bracket is unloaded or has no phases or slots.
    val finalId = bracket.value?.lastOrNull()?.slots?.firstOrNull()?.teams?.map { it.slotTeam.id }
    // The predicted champion is the prediction whose id matches one of those slot team ids and
    // whose standing is 1. With no match, or before the bracket loads, this is null.
    val topTeamId = predictions.firstOrNull { it.id in (finalId ?: listOf()) && it.standing == 1 }?.teamId

    val screenWidth = with (LocalDensity.current) { LocalResources.current.displayMetrics.widthPixels.toDp() }
    // For a 411 dp screen, the group card width is 411 - 62 - 16 - 16 = 317 dp, and the qualifiers
    // width below is 411 - 32 + 1 = 380 dp.
    val qualifiersMaxWidth = screenWidth.value - PEEK - PADDING - PADDING
    val phasesMaxWidth = screenWidth.value - PADDING - PADDING + 1

    // True once the leaderboard exists and its points are non-null. Until then, the trophy shows
    // instead of the points block.
    val sharing = seasonLeaderboard.value?.points != null

    // Keyed on Unit, this runs once when Home enters composition and not on later recompositions.
    LaunchedEffect (Unit) {
        mainViewModel.resetChanged()
    }

    ScreenContainer(
        vm = mainViewModel,
        screen = Screen.View,
        titleText = stringResource(R.string.gh_bracket_title_my_bracket),
        actions = {
            season.value?.takeIf { it.bracketEditEnabled }?.let {
                // The edit action appears only after the season loads and has bracket editing
                // enabled.
                Action (icon = R.drawable.gh_bracket_ic_edit, onClick = openEdit)
            }
        },
    ) {
        Column (
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(state = scrollState)
                .navigationBarsPadding()
                .padding(bottom = PADDING.dp),
        ) {
            // Closed cards are dropped and the rest are ordered by position. Each card gets a 24
            // dp gap above it.
            cards.value.filter { !it.closed }.sortedBy { it.position }.forEach {
                Spacer(modifier = Modifier.height(24.dp))
                Box (modifier = Modifier.padding(horizontal = PADDING.dp)) {
                    Messaging(item = it, openArticle = openArticle)
                }
            }

            if (sharing) {
                PointsBlock(
                    season = season.value,
                    leaderboard = seasonLeaderboard.value,
                    breakdown = pointsBreakdown.value
                ) {
                    // Tapping the points block opens the points breakdown bottom sheet.
                    bottomSheetDispatcher.show(BottomSheets.PointsBreakdown)
                }
            }

            // The share block is always shown, but its title only appears when there are no
            // points.
            ShareBlock(leaderboard = seasonLeaderboard.value, showTitle = !sharing)

            if (!sharing) {
                // The team is null while teams or the champion prediction are unavailable.
                Trophy(size = TrophySize.B, modifier = Modifier.padding(top = 24.dp), team = teams.value?.find { it.id == topTeamId })
            }

            // The group row is drawn only when the groups phase has loaded with slots.
            groups.value?.slots?.let { groupSlots ->
                val rank = pointsBreakdownPhases.value?.find { it.phase.id == groups.value?.phase?.id }?.slots
                Column (modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = PADDING.dp, top = 24.dp, end = PADDING.dp)) {
                    PhaseHeading(groups.value!!.phase.name)
                }
                LazyRow(
                    contentPadding = PaddingValues(start = PADDING.dp, end = PADDING.dp),
                    horizontalArrangement = Arrangement.spacedBy(PADDING.dp),
                ) {
                    items(groupSlots.size) {
                        val slot = groupSlots[it]
                        val teamIds = slot.teams?.map { it.slotTeam.id } ?: listOf()
                        // This shadows the outer predictions, keeping only those whose id matches
                        // a team id in this slot.
                        val predictions = predictions.filter { teamIds.contains(it.id) }
                        // A score is passed only while sharing, so cards show no points before the
                        // leaderboard has them.
                        val score = if (sharing) rank?.find { it.id == slot.slot.id } else null

                        // Group slots use the narrower width and qualifier slots the wider one.
                        // Any other slot type renders nothing.
                        when (slot.slot.type) {
                            // A null leaderboard or a null predictedTooLateOn makes the comparison
                            // false, so results stay hidden.
                            Slot.Type.GROUP -> Group(group = slot, predictions = predictions, modifier = Modifier.width(qualifiersMaxWidth.dp), slotOfInterest = score, showResults = seasonLeaderboard.value?.predictedTooLateOn?.groups == true, isLocked = false)
                            Slot.Type.QUALIFIERS -> AdditionalQualifiers(
                                modifier = Modifier.width(phasesMaxWidth.dp),
                                group = slot,
                                sourceGroups = groups.value?.slots,
                                predictions = predictions,
                                canSelect = seasonLeaderboard.value?.predictedTooLateOn?.groups == true,
                                canDeselect = seasonLeaderboard.value?.predictedTooLateOn?.knockout == true,
                                pointsSlot = score
                            )
                            else -> {}
                        }
                    }
                }
            }

            Banner(db = db)

            Spacer(modifier = Modifier.height(32.dp))

            // An empty phase list is treated like an unloaded one, so no bracket is drawn.
            bracket.value?.takeIf { it.isNotEmpty() }?.let {
                Bracket(
                    phases = it,
                    teams = teams.value ?: listOf(),
                    predictions = predictions,
                    points = pointsBreakdownPhases.value,
                    showPredictions = false,
                    screen = Screen.View,
                    scrollTo = {
                        coroutineScope.launch {
                            // animateScrollTo is a suspend function, so the bracket's request is
                            // launched in the composition's remembered scope and scrolls the whole
                            // column to that pixel offset.
                            scrollState.animateScrollTo(it)
                        }
                    },
                    scrollState = scrollState
                )
            }
        }
    }
}
