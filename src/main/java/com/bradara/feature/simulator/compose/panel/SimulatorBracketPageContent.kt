/*
 * Draws the simulator's bracket tab, with a swipeable header of round names above the bracket body
 * inside a collapsing layout. BracketContent creates one SwipeableState that starts on the first
 * round with matches, and passes it to both the header and BracketViewComponent so they track the
 * same round index. The header turns that state into anchors half a screen wide and moves its
 * label row by the live swipe offset.
 */
package com.bradara.feature.simulator.compose.panel

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.bradara.feature.common.datamodels.general.getLocalizedStringMap
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.bracket.BracketCollapsingLayout
import com.bradara.feature.match.ui.bracket.data.BracketRoundUiModel
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.match.ui.bracket.view.BracketViewComponent
import java.util.Locale
import kotlin.math.roundToInt

@Composable
internal fun BracketRoundLabel(
    modifier: Modifier = Modifier,
    index: Int,
    width: Int,
    selectedIndex: Int,
    round: BracketRoundUiModel,
) {
    // Only the label of the round chosen at first composition gets the start padding, so a
    // selectedIndex of -1 pads no label.
    val padding = if (index == selectedIndex) UefaTheme.sizes.spacing.xs else 0.dp
    // The width parameter is the screen width in dp, so each label takes half the screen, the same
    // spacing the header uses between anchors.
    val columnModifier: Modifier = Modifier
        .width((width / 2).dp)
        .padding(start = padding)
    // When no localized name is found, the label falls back to a fixed literal instead of showing
    // nothing.
    val name = round.nameTranslations.getLocalizedStringMap()?.uppercase(Locale.ROOT) ?: "123"
    Text(
        modifier = columnModifier,
        text = name,
        color = UefaTheme.colors.neutral.text01,
        style = UefaTheme.typography.xs_130_SystemSemi,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SimulatorBracketHeaderRow(
    modifier: Modifier,
    swipeableState: SwipeableState<Int>,
    selectedIndex: Int,
    roundNames: List<BracketRoundUiModel>,
) {
    val width = LocalConfiguration.current.screenWidthDp
    val density = LocalDensity.current
    val fullWidth = remember { (width * roundNames.size).dp }
    // This is half the screen width in pixels and sets the gap between neighbouring anchors; for
    // example, 360dp at density 2 gives 360px.
    val maxPx = remember { with(density) { (width / 2).dp.toPx() } }
    // Anchors map offsets to round indices, so three rounds with maxPx 360 give 0 to 0, -360 to 1
    // and -720 to 2. The map is remembered, and the loop below puts the same entries again on each
    // recomposition.
    val anchors = remember { mutableMapOf(0f to 0) }
    // One anchor per round, half a screen width apart
    for (i in 1 until roundNames.size) {
        anchors[i * -maxPx] = i
    }
    val headerLayoutModifier = modifier
        .width(fullWidth)
        .swipeable(
            state = swipeableState,
            anchors = anchors,
            orientation = Orientation.Horizontal,
            thresholds = remember { { _: Int, _: Int -> FractionalThreshold(0.2f) } },
        )

    Box(
        modifier = headerLayoutModifier,
    ) {
        val rowModifier = Modifier
            .offset(x = fullWidth / 2 - (width / 2).dp, y = 0.dp)
            .offset {
                val offset = swipeableState.offset.value * -1
                IntOffset(offset.roundToInt(), 0)
            }
            // Wider than its box, the row is laid out centred on it, which the first offset undoes.
            .requiredWidth(fullWidth)
        LazyRow(
            modifier = rowModifier,
        ) {
            itemsIndexed(
                items = roundNames,
            ) { index, roundName ->
                BracketRoundLabel(
                    index = index,
                    width = width,
                    selectedIndex = selectedIndex,
                    round = roundName,
                )
            }
        }
    }
}


@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BracketContent(modifier: Modifier, contentData: BracketViewUiModel) {
    // This is -1 when no round has matches, and coerceAtLeast(0) then starts the state on the
    // first anchor.
    val firstNonEmptyRound = contentData.rounds.indexOfFirst { it.items.isNotEmpty() }
    // The header and the bracket share this state, so both follow the same round.
    val swipeableState = rememberSwipeableState(firstNonEmptyRound.coerceAtLeast(0))
    // The value stays unclamped, so the header gets -1 when every round is empty while the body
    // gets it clamped to 0.
    val selectedRound = remember {
        contentData.rounds.indexOfFirst { it.items.isNotEmpty() }
    }
    BracketCollapsingLayout(
        collapsingTop = {
            SimulatorBracketHeaderRow(
                modifier = Modifier,
                swipeableState = swipeableState,
                selectedIndex = selectedRound,
                roundNames = contentData.roundsInfo.filterIsInstance<BracketRoundUiModel>(),
            )
        },
        bodyContent = {
            BracketViewComponent(
                bracketData = contentData,
                state = swipeableState,
                selectedMatchIndex = selectedRound.coerceAtLeast(0),
                showDates = false,
            )
        },
        modifier = modifier,
    )
}

/**
 * The bracket tab: the knockout rounds that the simulated table leads to. Nothing is drawn while
 * the competition's structure, and so the bracket, is unknown.
 */
@Composable
fun SimulatorBracketPageContent(modifier: Modifier, bracketData: BracketViewUiModel?) {
    if (bracketData != null) {
        BracketContent(modifier = modifier, contentData = bracketData)
    }
}
