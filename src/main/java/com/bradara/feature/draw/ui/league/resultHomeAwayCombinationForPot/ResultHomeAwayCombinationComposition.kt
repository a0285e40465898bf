/*
 * Renders one pot's home/away pairing: two fixed-width team slots with a gap between them, above a
 * row that centres the pot name between two corner strokes. Two optional state holders connect the
 * layout to a caller. spacingDp receives the gap's width after each layout pass, and widthDp, once
 * it holds a value, gives a width to the gap spacer and the label row.
 */
package com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.bradara.android.core.component.ui.compose.selectModifier
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Nominal width of each team in dp, used only to compute the column's minimum width.
 */
private const val teamWidth = 65f

/**
 * Draws an L-shaped corner from two 1dp lines: one spans the full width along the bottom and one
 * spans the full height along a side. Alignment picks the side, so HOME puts the upright line on
 * the left edge and AWAY puts it on the right.
 */
@Composable
private fun homeAwayIndicator(
    modifier: Modifier,
    field: PlayingField,
) {
    Box(
        modifier = modifier,
        contentAlignment = when (field) {
            PlayingField.HOME -> Alignment.BottomStart
            PlayingField.AWAY -> Alignment.BottomEnd
        },
    ) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(UefaTheme.colors.neutral.ui03, shape = RectangleShape),
        )

        Box(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(UefaTheme.colors.neutral.ui03, shape = RectangleShape),
        )
    }
}

/**
 * Lays out 35dp margins, a HOME corner, the label and an AWAY corner in one line, so the two
 * corners bracket the label.
 */
@Composable
private fun combinationLabelRow(
    label: String,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(35.dp))
        // Both corners carry weight 1f, so they split whatever width is left after the spacers and
        // the unweighted text are measured. A long label shrinks them, and it is cut with an
        // ellipsis only when no width is left.
        homeAwayIndicator(
            modifier =
                Modifier
                    .height(6.dp)
                    .weight(1f),
            field = PlayingField.HOME,
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            modifier = Modifier,
            text = label,
            color = UefaTheme.colors.neutral.text01,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = UefaTheme.typography.xs_130_SystemSemi,
        )
        Spacer(modifier = Modifier.width(4.dp))
        homeAwayIndicator(
            modifier =
                Modifier
                    .height(6.dp)
                    .weight(1f),
            field = PlayingField.AWAY,
        )
        Spacer(modifier = Modifier.width(35.dp))
    }
}

/**
 * When either state holder is null, no gap width is reported and no width is applied.
 */
@Composable
fun resultHomeAwayCombination(
    modifier: Modifier,
    data: ResultHomeAwayCombinationData,
    showHome: Boolean,
    onTeamClick: (LeagueDrawTeam) -> Unit,
    index: Int,
    spacingDp: MutableState<Dp?>? = null,
    widthDp: MutableState<Dp?>? = null,
) {
    // Only the numeric value of the xs spacing is taken and then added as dp below. If xs were 8,
    // the minimum column width would be 65 * 2 + 8 = 138dp.
    val spacingWidthPx = UefaTheme.sizes.spacing.xs.value

    // defaultMinSize only takes effect when the parent imposes no larger minimum.
    Column(
        modifier = modifier
            .defaultMinSize(minWidth = (teamWidth * 2 + spacingWidthPx).dp)
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.wrapContentWidth(),
        ) {
            // requiredWidth holds each team column at 70dp even when the parent's constraints are
            // narrower or wider.
            Column(
                modifier = Modifier.requiredWidth(70.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The home slot's delay equals index, and showHome is passed as isSelected to this
                // slot and to the away slot alike.
                drawTeamSlot(
                    modifier = Modifier.fillMaxWidth().zIndex(1f),
                    team = data.homeTeamData,
                    playingField = data.homeTeamData.playingField,
                    delayMillis = index,
                    isSelected = showHome,
                    onTeamClick = onTeamClick,
                )
            }

            // The measured width of the gap between both teams is reported through spacingDp
            Spacer(
                modifier = Modifier
                    .selectModifier(
                        widthDp?.value == null,
                        { widthDp?.value?.let { width(it) } ?: this },
                        { this },
                    )
                    .onGloballyPositioned { coordinates ->
                        spacingDp?.value = coordinates.size.width.dp
                    },
            )

            Column(
                modifier = Modifier.requiredWidth(70.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The away slot waits 150 longer than the home slot; for example, index 3 gives 3
                // and 153.
                drawTeamSlot(
                    modifier = Modifier.fillMaxWidth().zIndex(1f),
                    team = data.awayTeamData,
                    playingField = data.awayTeamData.playingField,
                    delayMillis = index + 150,
                    isSelected = showHome,
                    onTeamClick = onTeamClick,
                )
            }
        }
        // zIndex 2 draws this row above its sibling team row. Its selectModifier call mirrors the
        // gap spacer's: the condition is negated and the builders are swapped, so both calls pick
        // the same builder for a given widthDp. The width builder only has an effect when widthDp
        // holds a value.
        combinationLabelRow(
            label = data.potName,
            modifier =
                Modifier
                    .zIndex(2f)
                    .background(UefaTheme.colors.elevation.elevation01, shape = RectangleShape)
                    .selectModifier(
                        widthDp?.value != null,
                        { this },
                        { widthDp?.value?.let { width(it) } ?: this },
                    ),
        )
    }
}
