/*
 * Lays out a tournament bracket as a horizontal row of phase columns that the user pages through
 * by dragging, with one snap anchor per phase. Bracket sorts each phase's slots, draws a connector
 * column before every phase but the first, and shows a title and a predicted-winner trophy above
 * the final phase. ConnectorSpacer and SlotSpacer derive each vertical offset from the
 * BracketConfig and the settled page, so slots and connectors re-space with an animation whenever
 * a drag settles on another phase. The drag offset is applied at placement time, and settling past
 * the first phase may ask the caller to scroll back up to the bracket.
 */
package com.bradara.calmetra.bracket.core.ui.bracket

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.api.request.SlotPrediction
import com.bradara.calmetra.bracket.core.model.PhaseWithSlots
import com.bradara.calmetra.bracket.core.model.PointsPhaseFull
import com.bradara.calmetra.bracket.core.model.Slot
import com.bradara.calmetra.bracket.core.model.SlotWithData
import com.bradara.calmetra.bracket.core.model.Team
import com.bradara.calmetra.bracket.core.screens.BottomSheets
import com.bradara.calmetra.bracket.core.screens.LocalBottomSheetDispatcher
import com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.SlotInfoData
import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.bracket.core.theme.themeStrings
import com.bradara.calmetra.bracket.core.ui.Trophy
import com.bradara.calmetra.bracket.core.ui.TrophySize
import com.bradara.calmetra.bracket.core.ui.bracket.components.BracketConnector
import com.bradara.calmetra.bracket.core.ui.bracket.components.PhaseHeading
import com.bradara.calmetra.bracket.core.ui.bracket.components.Slot as SlotComponent
import com.bradara.calmetra.bracket.core.util.Event
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlin.math.roundToInt

/**
 * Spacer whose Double height is narrowed to Float before it becomes dp; it can only be called
 * inside an AnimatedContentScope.
 */
@Composable
private fun AnimatedContentScope.spacerHeightContent(
    height: Double
) {
    Spacer(modifier = Modifier.height(height.toFloat().dp))
}

/**
 * Same Spacer as spacerHeightContent.
 */
@Composable
private fun AnimatedContentScope.spacerHeightAltContent(
    height: Double
) {
    Spacer(modifier = Modifier.height(height.toFloat().dp))
}

/**
 * Slot heights in dp for the full and playground layouts, used as BracketConfig.slotSize; they set
 * connector heights and the gap that spreads out the slots of phases ahead of the current page.
 */
private const val SLOT_SIZE_FULL = 143
private const val SLOT_SIZE_PLAYGROUND = 113

/**
 * Team row heights in dp, used as BracketConfig.slotTeamSize; together with the info size they
 * give cardHeightWithSpacing, (45 + 16) / 2.0 + 49 = 79.5 for the full layout and 8 + 57 = 65 for
 * the playground.
 */
private const val SLOT_TEAM_SIZE_FULL = 48
private const val SLOT_TEAM_SIZE_PLAYGROUND = 56

/**
 * Info-area height in dp, used as BracketConfig.infoSize; it is zero in the playground layout.
 */
private const val INFO_SIZE_FULL = 45
private const val INFO_SIZE_PLAYGROUND = 0

/**
 * Size of the spacer before the first phase and after the final phase.
 */
private const val SLOT_SPACING = 16

/**
 * Width of each connector column; the same value in px is also taken off the last snap anchor.
 */
private const val CONNECTOR_WIDTH = 32

/**
 * Amount cut from each snap step, so part of the next phase stays on screen.
 */
private const val PEEK = 62

/**
 * The final phase column is the screen width minus this margin on both sides.
 */
private const val LAST_PHASE_MARGIN = 48
/**
 * Offset in dp that the spacers use once the page reaches the last phases; for example 238 - 79.5
 * = 158.5 above the first slot of the second-last phase in the full layout.
 */
private const val LAST_PHASE_TOP_CONTENT = 238

/**
 * scrollTo and scrollState let the bracket bring itself back into view. onPositioned receives the
 * coordinates of the first slot of the first phase only, and whether onTeamClick is null is passed
 * on to the slot info sheet.
 */
@Composable
fun Bracket(
    phases: List<PhaseWithSlots>,
    teams: List<Team>,
    predictions: List<SlotPrediction>,
    points: List<PointsPhaseFull>?,
    showPredictions: Boolean,
    screen: Screen,
    isPlayground: Boolean = false,
    scrollTo: (position: Int) -> Unit,
    scrollState: ScrollState? = null,
    onPositioned: ((LayoutCoordinates) -> Unit)? = null,
    onTeamClick: ((slot: SlotWithData, teamId: Int) -> Unit)? = null
) {
    // ---------- Setup ----------
    val density = LocalDensity.current
    val trackingData = trackingData()
    val bottomSheetDispatcher = LocalBottomSheetDispatcher.current
    // Screen width comes from the display metrics rather than from layout constraints, and every
    // column width and snap step is derived from it.
    val screenWidth: Dp = with(density) { LocalResources.current.displayMetrics.widthPixels.toDp() }

    val slotConfig = if (isPlayground)
        BracketConfig(INFO_SIZE_PLAYGROUND, SLOT_TEAM_SIZE_PLAYGROUND, SLOT_SIZE_PLAYGROUND)
    else
        BracketConfig(INFO_SIZE_FULL, SLOT_TEAM_SIZE_FULL, SLOT_SIZE_FULL)

    // Width of a phase column; the last phase uses its own width.
    val slotSize: Dp = screenWidth - 93.dp

    // On a 400dp screen the final column is 304dp wide and the other phase columns are 307dp.
    val slotSizeLast: Dp = screenWidth - (2 * LAST_PHASE_MARGIN).dp

    // Total width of all phases laid out side by side, one screen width per phase.
    val bracketWidth: Dp = screenWidth * phases.size

    // Distance in px between two snap anchors, leaving the next phase peeking in.
    val pageSnap: Float = with(LocalDensity.current) { (screenWidth - PEEK.dp).toPx() }

    // Pulls the last anchor back so the last phase is not scrolled past.
    val pageSnapCorrection: Float = with(LocalDensity.current) { CONNECTOR_WIDTH.dp.toPx() }

    // Root y of the bracket box in px, less 8dp. It is written on each layout pass and used as the
    // scroll target.
    var bracketPosition by remember { mutableIntStateOf(0) }

    // Starts with a single anchor at 0, so requireOffset in the Row has a value before the effect
    // below installs the real anchors.
    val draggableState = remember { AnchoredDraggableState(0, DraggableAnchors { 0 at 0f }) }

    // One snap anchor per phase.
    LaunchedEffect(phases) {
        // Keyed only on phases. At density 1 on a 400dp screen pageSnap is 338, and four phases
        // give anchors 0, -338, -676 and -1014 + 32 = -982; with two phases the correction is
        // skipped because it needs i > 1. A release past 30% of the distance to the next anchor
        // settles there.
        draggableState.updateAnchors(
            DraggableAnchors {
                0 at 0f
                for (i in 1 until phases.size) {
                    i at i * -pageSnap + (if (i > 1 && i == phases.size - 1) pageSnapCorrection else 0f)
                }
            }
        )
    }

    // When moving past the first phase, scroll the page back up to the bracket if it is out of view.
    LaunchedEffect(draggableState.currentValue) {
        if (draggableState.currentValue > 0) {
            // With no scrollState the scroll counts as Int.MAX_VALUE, so scrollTo runs on every
            // settle past page 0. At density 1 with the bracket at 500 and a scroll of 600: 600 -
            // 64 = 536 > 500, so it scrolls to 500; a scroll of 550 gives 486 and no call.
            val currentScroll = scrollState?.value ?: Int.MAX_VALUE
            val margin = with(density) { 64.dp.roundToPx() }
            if (currentScroll - margin > bracketPosition) {
                scrollTo(bracketPosition)
            }
        }
    }

    // ---------- Composition ----------
    Box(
        Modifier
            .fillMaxWidth()
            .anchoredDraggable(
                draggableState,
                Orientation.Horizontal,
                flingBehavior = AnchoredDraggableDefaults.flingBehavior(
                    draggableState,
                    positionalThreshold = { distance -> distance * 0.3f }
                )
            )
            .onGloballyPositioned { coordinates ->
                val top = coordinates.positionInRoot().y.toInt()
                // Stores the box top raised by 8dp; this is the value scrollTo receives.
                if (bracketPosition != top) {
                    bracketPosition = top - with(density) { 8.dp.roundToPx() }
                }
            }, contentAlignment = Alignment.TopStart
    ) {

        // A requiredWidth wider than the box makes Compose center the Row over it, so the first
        // offset shifts it back by half the excess. Four phases on a 400dp screen give 1600dp,
        // which is centered at -600dp and then moved +600dp to start at the left edge. The second
        // offset reads the drag inside the placement lambda, so dragging moves the Row without
        // recomposing it.
        Row(
            Modifier
                .offset(x = bracketWidth / 2 - screenWidth / 2, y = 0.dp)
                .offset { IntOffset(draggableState.requireOffset().roundToInt(), 0) }
                .requiredWidth(bracketWidth),
            verticalAlignment = Alignment.Top
        ) {
            // For each phase: its slots sorted by order (empty if the phase has none), and the
            // points entry with a matching phase id (null if points is null or nothing matches).
            phases.indices.forEach { index ->
                val slotsWithData = phases[index].slots?.sortedBy { slot -> slot.slot.order } ?: listOf()
                val isFirstPhase = index == 0
                val isFinalPhase = index == phases.size - 1
                val phasePoints = points?.firstOrNull { p -> p.phase.id == phases[index].phase.id }?.slots


                // The first phase has no earlier phase to connect from, so it gets a leading
                // spacer instead of a connector column.
                if (isFirstPhase)
                    HorizontalBracketSpacer()
                else
                    Column(
                        Modifier.width(CONNECTOR_WIDTH.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The empty heading makes this column's top as tall as the phase heading
                        // beside it, so connectors start level with the slots.
                        PhaseHeading("")

                        // One connector per slot of this phase; each connector's two arms reach
                        // back toward the previous phase.
                        slotsWithData.indices.forEach { i ->
                            ConnectorSpacer(phases, index, i, draggableState.currentValue, slotConfig)

                            // Connectors leading into phases the page has reached or passed fade
                            // out, except those into the final phase.
                            AnimatedVisibility(
                                visible = index > draggableState.currentValue || isFinalPhase,
                                enter = fadeIn(),
                                exit = fadeOut(),
                                label = "connectorAnimation"
                            ) {
                                // The height is slotSize + 18. When the previous phase is also
                                // ahead of the page, SlotSpacer spreads its slots by slotSize + 32
                                // instead of 16, so the connector grows by slotSize + 16. In the
                                // full layout that gives 161dp, or 320dp.
                                BracketConnector(CONNECTOR_WIDTH.dp, (slotConfig.slotSize + 18 + if (index > (draggableState.currentValue + 1)) slotConfig.slotSize + 16 else 0).dp)
                            }
                        }
                    }

                // Phase content: phase label and slots.
                Column(
                    Modifier.width(if (isFinalPhase) slotSizeLast else slotSize),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    PhaseHeading(phases[index].phase.name)

                    slotsWithData.indices.forEach { i ->
                        SlotSpacer(phases, index, i, draggableState.currentValue, slotConfig)

                        // This block sits inside the slot loop, but it is drawn only above the
                        // first slot of the final phase.
                        if (isFinalPhase && i == 0) {

                            // Team ids of the first FINAL-type slot, or empty if there is none;
                            // only these ids can match a winner prediction.
                            val finalSlotTeamIds = slotsWithData.firstOrNull { it.slot.type == Slot.Type.FINAL }
                                ?.teams?.map { team -> team.slotTeam.id } ?: listOf()

                            Box(
                                Modifier
                                    .fillMaxWidth()
                                    .height(90.dp)
                                    .padding(bottom = 24.dp),
                                contentAlignment = Alignment.BottomCenter
                            ) {
                                Text(
                                    stringResource(themeStrings().finalTitle, themeParams().seasonTxt),
                                    style = Theme.typography.MR.copy(color = Theme.colors.neutral.text02),
                                    textAlign = TextAlign.Center
                                )
                            }

                            // The winner is the prediction with standing 1 for one of the final
                            // slot's ids. Its teamId then picks the Team, and Trophy gets null if
                            // either lookup finds nothing.
                            val finalSlotPredictedWinner = predictions.firstOrNull { it.standing == 1 && finalSlotTeamIds.contains(it.id) }
                            val finalSlotPredictedWinnerTeam = teams.firstOrNull { finalSlotPredictedWinner != null && (it.id == (finalSlotPredictedWinner.teamId)) }

                            Trophy(TrophySize.S, team = finalSlotPredictedWinnerTeam)
                        }

                        val slot = slotsWithData[i]
                        // Points entry for this slot, matched by slot id; it shadows the points
                        // parameter for the rest of the loop body.
                        val points = phasePoints?.firstOrNull { it.id == (slot.slot.id) }
                        val slotIsLate = points?.isLate == true
                        // Points are passed on only after the slot is finished; before that the
                        // slot gets null.
                        val points_ = if (slot.slot.isFinished) points?.points else null


                        // In the playground no selection handler is set. Otherwise a selection
                        // records a tracking event and opens the slot info sheet with this slot's
                        // points data.
                        SlotComponent(
                            slot = slot,
                            teams = teams,
                            predictions = predictions,
                            isFillerSlot = slotIsLate,
                            finalWinnerTeamId = points_,
                            bracketConfig = slotConfig,
                            onPositionCalculated = if (isFirstPhase && i == 0) onPositioned else null,
                            onSlotSelectionChanged = if (isPlayground)
                                null
                            else { id, phaseNum, matchNum, teamPos ->
                                Framework.trackEvent(trackingData, screen, Event.MatchDetails)
                                bottomSheetDispatcher.show(
                                    BottomSheets.SlotInfo,
                                    SlotInfoData(
                                        phases[index].phase.name,
                                        id,
                                        phaseNum,
                                        matchNum,
                                        teamPos,
                                        points?.bonusPointsWinnerTeams,
                                        points?.points,
                                        points?.bonus,
                                        points?.isLate == true,
                                        showPredictions,
                                        onTeamClick != null
                                    )
                                )
                            },
                            onTeamClick = onTeamClick
                        )
                    }
                }

                // Trailing spacer after the final phase, matching the leading one before the first
                // phase.
                if (isFinalPhase)
                    HorizontalBracketSpacer()
            }

        }
    }
}

@Composable
private fun HorizontalBracketSpacer() = Spacer(Modifier.size(SLOT_SPACING.dp))

/**
 * Offset in dp above each connector, built from cardHeightWithSpacing like SlotSpacer. In the full
 * layout, final phase: 238 - 79.5 + 47.5 + 0.5 = 206.5 once the page is on one of the last two
 * phases, otherwise 79.5 × max(phaseIndex - 1, 0) + 47.5. Other phases: 143 + 16 - 2 = 157 for
 * later slots; the first slot of phase 2 gets 79.5 + 47.5 = 127.
 */
@Composable
private fun ConnectorSpacer(phases: List<PhaseWithSlots>, phaseIndex: Int, slotIndex: Int, pageIndex: Int, config: BracketConfig) {
    val isFinalPhase = phaseIndex == phases.size - 1
    val cardHeightWithSpacing = ((config.infoSize + 16) / 2.0) + (config.slotTeamSize + 1.0)
    val resultingOffset =
        if (isFinalPhase)
            if (pageIndex >= (phases.size - 2))
                LAST_PHASE_TOP_CONTENT -
                    cardHeightWithSpacing +
                    (config.slotTeamSize - 0.5) + 0.5
            else
                cardHeightWithSpacing * kotlin.math.max(phaseIndex - 1, 0) +
                    (config.slotTeamSize - 0.5)
        else if (slotIndex != 0)
            (config.slotSize + 16) - 2.0
        else
            cardHeightWithSpacing * kotlin.math.max(phaseIndex - 1, 0) +
                (config.slotTeamSize - 0.5)

    // AnimatedContent keyed on the offset animates the spacer whenever a settle on another page
    // changes the value.
    return AnimatedContent(
        targetState = resultingOffset,
        label = "connectorSpacerAnimation"
    ) { Spacer(Modifier.height(it.dp)) }
}

/**
 * Space in dp above each slot. First slot: 0 in the first and final phases; 238 -
 * cardHeightWithSpacing in the second-last phase once the page has reached it; otherwise
 * phaseIndex × cardHeightWithSpacing (159 for phase 2 in the full layout). Later slots: slotSize +
 * 32 while the phase is ahead of the page (175 in the full layout), otherwise 16.
 */
@Composable
private fun SlotSpacer(phases: List<PhaseWithSlots>, phaseIndex: Int, slotIndex: Int, pageIndex: Int, config: BracketConfig) {
    val isInitialPhase = phaseIndex == 0
    val isFinalPhase = phaseIndex == phases.size - 1
    val cardHeightWithSpacing = ((config.infoSize + 16) / 2.0) + (config.slotTeamSize + 1.0)
    val animatedHeight =
        if (slotIndex == 0) {
            if (isInitialPhase || isFinalPhase)
                0.0
            else if (phaseIndex == (phases.size - 2) && phaseIndex <= pageIndex)
                LAST_PHASE_TOP_CONTENT - cardHeightWithSpacing
            else
                (phaseIndex) * cardHeightWithSpacing
        } else {
            if (!isInitialPhase && phaseIndex > pageIndex)
                config.slotSize + 32.0
            else
                16.0
        }

    return AnimatedContent(
        targetState = animatedHeight,
        label = "spacerAnimation"
    ) { Spacer(Modifier.height(it.dp)) }
}
