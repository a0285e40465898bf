/*
 * Draws a knockout bracket that swipes sideways: one half-screen column per round, ties placed
 * level with the connector lines that join them, and optional vertical path labels on the left.
 * BracketViewComponent turns the screen width into a bracket width and swipe anchors, and shifts
 * the whole row by the swipe offset. For each item it gets colors from bracketLineColors and hands
 * layout to BracketRoundConnector, along with a tie lambda that draws the item.
 * BracketRoundConnector picks fixed dp offsets from the round index, item parity, item type,
 * selected round and path mode, and uses semiFinalConnector for round 3 and later. The caller owns
 * the SwipeableState; its current value is the selected round, it is reported back through
 * onStateChange, and it feeds the layout choices.
 */
package com.bradara.feature.match.ui.bracket.view

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.Text
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.fillMaxWidth
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.bracket.data.BracketItem
import com.bradara.feature.match.ui.bracket.data.BracketRound
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.match.ui.bracket.view.components.playoffConnector as PlayoffConnector
import com.bradara.feature.match.ui.bracket.view.components.playoffConnectorVariant as PlayoffWinnerConnector

/**
 * Draws one path label: a vertical strip whose height in dp is the roundIndex argument itself,
 * with a line above and a line below the rotated caption. animateContentSize eases height changes
 * over 700ms, so the label grows or shrinks smoothly when the selected round changes its height.
 */
@Composable
fun BracketRoundLabel(roundIndex: Int, highlightedColor: Color?, labelY: Map<String, Any?>?) {
    // With no highlight color, the lines and the text fall back to the theme's neutral text color.
    val lineColor = highlightedColor ?: UefaTheme.colors.neutral.text01
    // The 35dp vertical padding is taken inside the given height, so the lines and caption share
    // what remains.
    Column(
        modifier = Modifier
            .height(roundIndex.dp)
            .wrapContentWidth()
            .background(UefaTheme.colors.elevation.background, RoundedCornerShape(5))
            .padding(vertical = 35.dp)
            .animateContentSize(
                animationSpec = tween(
                    durationMillis = 700,
                    easing = LinearOutSlowInEasing,
                )
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The two 2dp lines each have weight 0.5f, so they split the space left by the caption
        // equally and keep it centred.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(2.dp)
                .background(lineColor, RectangleShape)
                .weight(0.5f)
        )
        // The label map is resolved through LanguageHelper and uppercased; it becomes empty text
        // when either the lookup or its string gives null.
        Text(
            text = LanguageHelper.getLocalizedStringMap(labelY)?.toString()?.uppercase().orEmpty(),
            modifier = Modifier
                .rotateVertically(VerticalRotation.COUNTER_CLOCKWISE)
                .padding(horizontal = UefaTheme.sizes.spacing.s),
            color = lineColor,
            style = UefaTheme.typography.xs_130_System,
        )
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(2.dp)
                .background(lineColor, RectangleShape)
                .weight(0.5f)
        )
    }
}

/**
 * Turns content on its side: the layout step reserves the rotated size, then the rotate modifier
 * turns the drawing by rotation.value degrees about its centre.
 */
fun Modifier.rotateVertically(rotation: VerticalRotation): Modifier =
    object : LayoutModifier {
        // Swaps width and height so the rotated content takes its rotated size
        override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
            // Measured with the incoming constraints unchanged, so those bound the unrotated width
            // and height, not the swapped ones.
            val placeable = measurable.measure(constraints)
            return layout(placeable.height, placeable.width) {
                // Shifts the content so its centre matches the centre of the swapped box, which
                // lets the rotation turn it in place. For a 100x20 text the box is 20x100, and the
                // content goes at x -40, y 40, which puts its centre at (10, 50).
                placeable.place(
                    x = -(placeable.width / 2 - placeable.height / 2),
                    y = -(placeable.height / 2 - placeable.width / 2),
                )
            }
        }
    }.then(rotate(rotation.value))

/**
 * Lays out all rounds in one row that is wider than the screen and moves the row with the caller's
 * SwipeableState, so the settled value is the round shown at the start. Clicking a tie reports the
 * item, its round and the item index through onItemClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BracketViewComponent(
    modifier: Modifier = Modifier,
    bracketData: BracketViewUiModel,
    colors: BracketViewComponentColors = BracketViewComponentDefaults.colors,
    state: SwipeableState<Int>,
    onStateChange: (roundIndex: Int) -> Unit = {},
    onMatchClick: (trackerUrl: String?) -> Unit = {},
    onItemClick: (item: BracketItem, roundIndex: Int, itemIndex: Int) -> Unit = { _, _, _ -> },
    selectedMatchIndex: Int,
    contentPadding: PaddingValues? = null,
    highlightedTeamIds: List<String>? = null,
    showDates: Boolean,
) {
    val pathInfo = bracketData.pathInfo
    val rounds = bracketData.rounds

    // Base unit for every vertical measure in the bracket: a tie is 14 units (112dp), and a
    // round-0 row is 18 units (144dp).
    val spacingUnit = remember { 8 }

    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val localDensity = LocalDensity.current

    // Each round column is half a screen wide, the step between two swipe anchors: its ties, then
    // its connectors towards the next round. For example, 4 rounds on a 360dp screen give 720dp.
    val roundWidthDp = screenWidthDp / 2
    val bracketWidth = remember(screenWidthDp, rounds.size) { (rounds.size * roundWidthDp).dp }
    // Distance in px between swipe anchors, 1.5dp shorter than a column: on a 360dp screen the
    // integer half 180 becomes 178.5dp, which is 357px at density 2.
    val circleWidthPx: Float = remember(screenWidthDp, localDensity) {
        with(localDensity) { (screenWidthDp / 2 - 1.5).dp.toPx() }
    }

    // Maps each anchor offset to its round index: round 0 at 0px, round 1 at one step, round 2 at
    // two steps. The remember keys are the round count and the step, while the derived state reads
    // bracketData.rounds directly.
    val anchors = remember(rounds.size, circleWidthPx) {
        derivedStateOf { bracketData.rounds.indices.associateBy { circleWidthPx * it } }
    }

    // Reports the settled round at first composition, and again each time a swipe or animation
    // changes currentValue.
    LaunchedEffect(state.currentValue) {
        onStateChange(state.currentValue)
    }

    Box(contentAlignment = Alignment.CenterStart) {
        // Path mode is on when either path translation map has entries. It adds a 24dp start inset
        // for the labels and switches rounds 1 and 2 to per-item connectors.
        val hasPathColors = !pathInfo.translationsTopColor.isNullOrEmpty() ||
            !pathInfo.translationsBottomColor.isNullOrEmpty()
        // The round the swipe has settled on. It decides which rounds show their content and which
        // geometry rounds 2 and later use.
        val selectedRound = state.currentValue
        // Shared by the bracket row and the label column, so both scroll vertically together.
        val scrollState = rememberScrollState()

        // The unbounded wrapContentWidth lets the bracket be wider than its parent, aligned to the
        // start, while requiredWidth fixes it at the width of all columns together.
        BoxWithConstraints(
            modifier = modifier
                .wrapContentWidth(Alignment.Start, unbounded = true)
                .requiredWidth(bracketWidth)
                .swipeable(
                    state = state,
                    anchors = anchors.value,
                    orientation = Orientation.Horizontal,
                    reverseDirection = true,
                    thresholds = { _, _ -> FractionalThreshold(0.5f) },
                )
                // The rounds move with the swipe, so the selected round stands at the start: a
                // swipe to the left brings the next round in.
                .offset { IntOffset(-state.offset.value.roundToInt(), 0) }
                .then(if (hasPathColors) Modifier.padding(start = 24.dp) else Modifier),
        ) {
            // Rounds stand side by side; with no contentPadding given, no padding is added.
            Row(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(contentPadding ?: PaddingValues(0.dp)),
            ) {
                // Each column is one anchor step wide, so the offset of anchor n brings round n to
                // the start.
                rounds.forEachIndexed { roundIndex, round ->
                    Column(modifier = Modifier.width(roundWidthDp.dp)) {
                        // Each iteration draws the item's connector with the ties it joins
                        // beside it, level with the connector's ends.
                        round.items.forEachIndexed { itemIndex, _ ->
                            val (topColor, bottomColor) = bracketLineColors(
                                itemIndex,
                                round.items.size,
                                pathInfo.connectorTopColor,
                                pathInfo.connectorBottomColor,
                            )
                            // The trailing lambda is the tie slot: BracketRoundConnector calls it
                            // with the index of the item to draw and the y of that tie's centre.
                            BracketRoundConnector(
                                roundIndex,
                                itemIndex,
                                round,
                                selectedRound,
                                spacingUnit,
                                topColor,
                                bottomColor,
                                hasPathColors,
                            ) { first, centre ->
                                // A tie: the item in a slot as tall as a round-0 item, centred on
                                // its connector end. Rounds before the selected one hide their
                                // content as they move out.
                                val tieHeight = (spacingUnit * 14).dp
                                // The offset moves only where the tie is drawn, not the space it
                                // takes in layout, so two ties can share one slot and reach below
                                // it.
                                Box(
                                    modifier = Modifier
                                        .offset(y = centre - tieHeight / 2)
                                        .height(tieHeight)
                                        .fillMaxWidth(),
                                    contentAlignment = Alignment.CenterStart,
                                ) {
                                    // BracketItemContent returns a composable, which is invoked at
                                    // once. Its match click becomes onItemClick with this round
                                    // and the item index chosen by the connector. Rounds before
                                    // the selected one pass visible as false.
                                    BracketItemContent(
                                        item = round.items[first],
                                        index = first,
                                        round = round,
                                        viewModel = bracketData,
                                        width = roundWidthDp - 32,
                                        spacing = spacingUnit,
                                        visible = roundIndex >= selectedRound,
                                        colors = colors,
                                        onMatchClick = { item, _, _ -> onItemClick(item, roundIndex, first) },
                                        matchIndex = roundIndex,
                                        onItemClick = {},
                                        teamList = highlightedTeamIds,
                                        highlighted = false,
                                        totalWidth = screenWidthDp,
                                    )()
                                }
                            }
                        }
                    }
                }
            }
        }

        if (hasPathColors) {
            // Item count of the selected round, or a negative marker when that round is missing or
            // has no name.
            val visibleItemCount = remember(selectedRound, rounds) {
                // Keyed on selectedRound and rounds. A placeholder round maps to spacingUnit * -8 = -64,
                // which is also below 3, so the top spacer is added.
                when (rounds.getOrNull(selectedRound)?.roundName == null) {
                    true -> spacingUnit * -8
                    false -> rounds[selectedRound].items.size
                }
            }
            // Height of each path label, derived from the item count of the selected round
            val labelHeight = remember(visibleItemCount) {
                (spacingUnit * 8 + (spacingUnit * 4 * visibleItemCount + visibleItemCount * 120)) / 2
            }
            // Each label is (64 + 152 * count) / 2 dp tall: a 4-item round gives (64 + 128 + 480)
            // / 2 = 336dp per label. The column scrolls with the bracket through the shared state.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .verticalScroll(scrollState),
            ) {
                // Rounds with fewer than 3 items, and the negative marker, push the labels down by
                // 136dp.
                if (visibleItemCount < 3) {
                    Spacer(modifier = Modifier.height((spacingUnit * 17).dp))
                }
                // The top label comes first and the bottom label second, each drawn in its path's
                // connector color.
                BracketRoundLabel(labelHeight, pathInfo.connectorTopColor, pathInfo.translationsTopColor)
                BracketRoundLabel(labelHeight, pathInfo.connectorBottomColor, pathInfo.translationsBottomColor)
            }
        }
    }
}

/**
 * Lays out one item's row in a round column: the ties go through the tie lambda into a weighted
 * box, and the connector lines to the next round go at the end of the row. An item whose branch
 * draws nothing adds no height, so in paired rounds the odd item leaves its space to the row of
 * the even item before it.
 */
@Composable
fun BracketRoundConnector(
    roundIndex: Int,
    itemIndex: Int,
    round: BracketRound,
    selectedRound: Int,
    unit: Int,
    topColor: Color?,
    bottomColor: Color?,
    hasPathColors: Boolean,
    tie: @Composable (itemIndex: Int, centre: Dp) -> Unit = { _, _ -> },
) {
    val items = round.items
    // Draws the tie of this item centred at top and, for a connector joining two items, the next
    // item's tie at top + span, to the left of the connector, so the ties stand level with its ends.
    @Composable
    fun TiesBeside(top: Dp, span: Dp?, connector: @Composable () -> Unit) {
        // The box holding the ties takes whatever width the connector leaves, so a wider connector
        // narrows the tie area.
        Row(modifier = Modifier.fillMaxWidth()) {
            Box(modifier = Modifier.weight(1f)) {
                tie(itemIndex, top)
                // The second tie is drawn only when a span is given and the next item exists, so
                // an odd last item in a paired round gets no partner.
                if (span != null && itemIndex + 1 < items.size) tie(itemIndex + 1, top + span)
            }
            connector()
        }
    }
    // Only rounds 0 to 3 draw a connector; a later round (the final) draws its tie level with the
    // joint of the round before.
    when (roundIndex) {
        // Round 0 draws a 16dp horizontal tick centred in a 112dp box, then a 32dp gap.
        // Possible-pairings items get neither: their tie draws its own connector.
        0 -> TiesBeside((unit * 7).dp, null) {
            if (items.getOrNull(itemIndex) !is BracketItem.KnockOutPlayoffPossiblePairings) {
                Column {
                    Box(
                        modifier = Modifier
                            .width(16.dp)
                            .height((unit * 14).dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Items in the first half take the top color and the rest take the bottom
                        // color: with 8 items, 0 to 3 are top and 4 to 7 are bottom.
                        val lineColor = if (itemIndex < items.size / 2) {
                            topColor ?: UefaTheme.colors.neutral.text01
                        } else {
                            bottomColor ?: UefaTheme.colors.neutral.text01
                        }
                        Spacer(
                            modifier = Modifier
                                .width(16.dp)
                                .height(2.dp)
                                .background(lineColor, RectangleShape)
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .height((unit * 4).dp)
                            .width(16.dp)
                    )
                }
            } else {
                // 144dp, the same as the 112dp tick box plus the 32dp gap, so every round-0 row is
                // equally tall.
                Spacer(modifier = Modifier.height((unit * 18).dp))
            }
        }

        // Without path colors, only even items draw, each placing itself and the next item beside
        // one connector that joins the pair; odd items emit nothing.
        1 -> if (!hasPathColors) {
            if (itemIndex % 2 == 0) {
                // When every item is a winner-no-draw item, the 32dp variant is used: ties at 24dp
                // and 232dp, a 208dp height, and a 56dp bottom under every pair but the last.
                // These are passed in the same order as the round-3 height, top and bottom.
                if (items.all { it is BracketItem.PlayoffWinnerNoDraw }) {
                    TiesBeside((unit * 3).dp, (unit * 26).dp) {
                        PlayoffWinnerConnector(
                            Modifier,
                            32.dp,
                            (unit * 26).dp,
                            (unit * 3).dp,
                            if (itemIndex >= items.size - 2) 0.dp else (unit * 7).dp,
                            topColor,
                            bottomColor,
                        )
                    }
                } else if (items.getOrNull(itemIndex) !is BracketItem.KnockOutPlayoffPossiblePairings) {
                    // Ties at 55.9dp and 201.1dp, level with the ends of a 145.2dp connector that
                    // has 87.8dp below it, or 0dp under the last pair.
                    TiesBeside((unit * 7 - 0.1).dp, (unit * 18 + 1.2).dp) {
                        PlayoffConnector(
                            Modifier,
                            16.dp,
                            (unit * 18 + 1.2).dp,
                            (unit * 7 - 0.1).dp,
                            if (itemIndex >= items.size - 2) 0.dp else (unit * 11 - 0.2).dp,
                            topColor,
                            bottomColor,
                        )
                    }
                } else {
                    // A possible-pairings pair keeps the same tie positions but gets no connector.
                    TiesBeside((unit * 7 - 0.1).dp, (unit * 18 + 1.2).dp) {}
                }
            }
        } else {
            // In path mode, each item gets its own 16dp tick in a 136dp row: a 112dp box plus a
            // 24dp gap, like round 0 but with a shorter gap.
            TiesBeside((unit * 7).dp, null) {
                Column {
                    Box(
                        modifier = Modifier
                            .width(16.dp)
                            .height((unit * 14).dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        val lineColor = if (itemIndex < items.size / 2) {
                            topColor ?: UefaTheme.colors.neutral.text01
                        } else {
                            bottomColor ?: UefaTheme.colors.neutral.text01
                        }
                        Spacer(
                            modifier = Modifier
                                .width(16.dp)
                                .height(2.dp)
                                .background(lineColor, RectangleShape)
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .height((unit * 3).dp)
                            .width(16.dp)
                    )
                }
            }
        }

        2 -> if (!hasPathColors) {
            if (itemIndex % 2 == 0) {
                // Once the selection reaches this round, ties sit closer together: the standard
                // connector spans 144dp with ties at 48dp and 192dp, against 288dp with ties at
                // 128dp and 416dp while an earlier round is selected.
                if (selectedRound >= roundIndex) {
                    if (items.all { it is BracketItem.PlayoffWinnerNoDraw }) {
                        // Ties at 24dp and 224dp over a 200dp span; the 48dp bottom is kept even
                        // under the last pair.
                        TiesBeside((unit * 3).dp, (unit * 25).dp) {
                            PlayoffWinnerConnector(
                                Modifier,
                                32.dp,
                                (unit * 25).dp,
                                (unit * 3).dp,
                                (unit * 6).dp,
                                topColor,
                                bottomColor,
                            )
                        }
                    } else {
                        TiesBeside((unit * 6).dp, (unit * 18).dp) {
                            PlayoffConnector(
                                Modifier,
                                16.dp,
                                (unit * 18).dp,
                                (unit * 6).dp,
                                (unit * 11).dp,
                                topColor,
                                bottomColor,
                            )
                        }
                    }
                } else {
                    if (items.all { it is BracketItem.PlayoffWinnerNoDraw }) {
                        // Ties at 56dp and 256dp; the bottom is 16dp, or 0dp under the last pair.
                        TiesBeside((unit * 7).dp, (unit * 25).dp) {
                            PlayoffWinnerConnector(
                                Modifier,
                                32.dp,
                                (unit * 25).dp,
                                (unit * 7).dp,
                                if (itemIndex >= items.size - 2) 0.dp else (unit * 2).dp,
                                topColor,
                                bottomColor,
                            )
                        }
                    } else {
                        // Ties at 128dp and 416dp; the bottom is 160dp except under the last pair.
                        TiesBeside((unit * 16).dp, (unit * 36).dp) {
                            PlayoffConnector(
                                Modifier,
                                16.dp,
                                (unit * 36).dp,
                                (unit * 16).dp,
                                if (itemIndex >= items.size - 2) 0.dp else (unit * 20).dp,
                                topColor,
                                bottomColor,
                            )
                        }
                    }
                }
            }
        } else {
            // In path mode, every item draws its own 136dp connector with no partner tie, and its
            // tie is centred at 56dp.
            TiesBeside((unit * 7).dp, null) {
                PlayoffConnector(
                    Modifier,
                    16.dp,
                    (unit * 17).dp,
                    (unit * 7).dp,
                    (unit * 19).dp,
                    topColor,
                    bottomColor,
                )
            }
        }

        // Even items only: the ties go at top and at top + height of the geometry
        // semiFinalConnector picks, and the last pair's bottom is 0dp.
        3 -> if (itemIndex % 2 == 0) {
            val (height, top, bottom) = semiFinalConnector(roundIndex, selectedRound, unit, hasPathColors)
            TiesBeside(top, height) {
                PlayoffConnector(
                    Modifier,
                    16.dp,
                    height,
                    top,
                    if (itemIndex >= items.size - 2) 0.dp else bottom,
                    topColor,
                    bottomColor,
                )
            }
        }

        else -> {
            // The final stands level with the joint of the semi-finals' connector.
            val (height, top, _) = semiFinalConnector(roundIndex - 1, selectedRound, unit, hasPathColors)
            // The tie's centre is top + height / 2 of the round before. For round 4 that is 128 +
            // 168 = 296dp when round 3 is just after the selection, and 192 + 92 = 284dp once
            // round 3 is selected or passed.
            TiesBeside(top + height / 2, null) {}
        }
    }
}

/**
 * The height, top padding and bottom padding of a round-3 connector. It checks the round just after
 * the selected one before the at-or-past case, so that round takes the 336dp variant.
 */
private fun semiFinalConnector(roundIndex: Int, selectedRound: Int, unit: Int, hasPathColors: Boolean): Triple<Dp, Dp, Dp> =
    when {
        // With selectedRound 2 and round 3, this gives a 336dp height with 128dp above and below.
        selectedRound + 1 == roundIndex -> Triple((unit * 42).dp, (unit * 16).dp, (unit * 16).dp)
        // With the selection at or past the round, this gives a 184dp height with 192dp margins.
        selectedRound >= roundIndex -> Triple((unit * 23).dp, (unit * 24).dp, (unit * 24).dp)
        // Reached only while the selection is two or more rounds earlier: path mode gives 344dp
        // with 160dp above and 272dp below; otherwise 640dp with 272dp margins.
        hasPathColors -> Triple((unit * 43).dp, (unit * 20).dp, (unit * 34).dp)
        else -> Triple((unit * 80).dp, (unit * 34).dp, (unit * 34).dp)
    }

/**
 * Returns the pair of colors for an item's connector. A round of exactly two items gets the top
 * and bottom colors as they are. Otherwise, items with an index below count / 2 get the top color
 * twice and the rest get the bottom color twice. With 8 items, index 3 gives top, top and index 4
 * gives bottom, bottom; with 1 item, index 0 is not below 0, so it gets bottom, bottom. Null
 * colors pass through unchanged.
 */
fun bracketLineColors(index: Int, count: Int, topColor: Color?, bottomColor: Color?): Pair<Color?, Color?> {
    if (count == 2) {
        return Pair(topColor, bottomColor)
    }
    if (index < count / 2) {
        return Pair(topColor, topColor)
    }
    return Pair(bottomColor, bottomColor)
}
