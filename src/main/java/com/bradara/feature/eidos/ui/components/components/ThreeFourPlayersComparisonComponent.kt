/*
 * Draws a side-by-side player comparison: a row of clickable player headers on top, then one
 * rounded card per statistic. PlayerStatsComparison passes each entry of model.players to
 * PlayerHeader, along with the click callback, and each entry of model.statistics to Stats.
 * PlayerHeader reports taps through the callback with the player's id and competition id. Stats
 * lays a label pill over a bar of values and highlights the largest value or values.
 */
package com.bradara.feature.eidos.ui.components.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.data.PlayerData
import com.bradara.feature.eidos.ui.data.PlayerStatisticComparisonModel

//region playerStatsComparison
@Composable
fun PlayerStatsComparison(
    model: PlayerStatisticComparisonModel,
    onPlayerClick: (context: Context, playerId: String, competitionId: String) -> Unit
) {
    // Fills the available space but wraps its height centred vertically, so a short comparison
    // sits in the middle of its area rather than at the top.
    Column(
        modifier = Modifier
            .fillMaxSize(1f)
            .wrapContentHeight(Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // BoxWithConstraints is what makes maxWidth available for splitting the width. An empty
        // players list draws no headers.
        BoxWithConstraints(
            modifier = Modifier.padding(
                horizontal = UefaTheme.sizes.spacing.s
            ),
            content = {
                // Players share the available width equally
                val headerWidth = maxWidth / model.players.size
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Builds one header per player, in list order, each given the same width; the
                    // click callback is handed down unchanged.
                    model.players.forEach { player ->
                        PlayerHeader(
                            modifier = Modifier.width(headerWidth),
                            data = player,
                            onPlayerClick = onPlayerClick
                        )
                    }
                }
            })
        Spacer(
            Modifier
                .height(UefaTheme.sizes.spacing.m)
        )
        // Each statistics entry becomes one card, and a small gap follows every card, including
        // the last one.
        model.statistics.forEach { row ->
            Stats(row)
            Spacer(Modifier.height(UefaTheme.sizes.spacing.s))
        }
    }
}
//endregion

//region playerHeader
@Composable
internal fun PlayerHeader(
    modifier: Modifier,
    data: PlayerData,
    onPlayerClick: (context: Context, playerId: String, competitionId: String) -> Unit
) {
    // The context is read here during composition because LocalContext.current is a composable
    // getter and cannot be called inside the non-composable clickable lambda.
    val context = LocalContext.current
    // A tap opens the player of this header, in the comparison's competition.
    Column(
        modifier = modifier.clickable { onPlayerClick(context, data.playerId, data.competitionId) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PlayerAvatars(player = data)
        Text(
            modifier = Modifier.wrapContentWidth(),
            text = data.localizedName,
            color = UefaTheme.colors.neutral.ui00,
            style = UefaTheme.typography.s_150_SystemBold,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
    }
}
//endregion

//region Stats
@Composable
internal fun Stats(
    row: Map.Entry<String, Pair<String?, List<Float?>>>
) {
    // ConstraintLayout is what lets the label pill and the values bar overlap. Both are centred
    // horizontally on the parent, and the bar's top sits 16dp below the label's top, so the label
    // rests on the bar's upper edge whenever it is taller than 16dp.
    ConstraintLayout {
        val label = createRef()
        val values = createRef()

        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.l))
                .background(
                    color = UefaTheme.colors.neutral.text01,
                    RectangleShape
                )
                .height(57.dp)
                .padding(
                    horizontal = UefaTheme.sizes.spacing.xl
                )
                .constrainAs(values) {
                    top.linkTo(label.top, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The maximum is taken over non-null values only, and every value equal to it is
            // highlighted. For example, [3.0, null, 5.0, 5.0] gives max 5.0, so the last two are
            // highlighted. If all values are null, maxOrNull returns null and the value != null
            // check leaves nothing highlighted.
            val maxValue = row.value.second.filterNotNull().maxOrNull()
            row.value.second.forEachIndexed { index, value ->
                val isMax = value != null && value == maxValue
                Text(
                    text = ComparisonHelper.formatValue(value),
                    modifier = Modifier
                        .wrapContentWidth(),
                    color = if (isMax)
                        UefaTheme.colors.brand.accent01
                    else UefaTheme.colors.neutral.ui00,
                    textAlign = TextAlign.Center,
                    style = if (isMax)
                        UefaTheme.typography.l_130_SystemBold
                    else UefaTheme.typography.l_130_SystemBold,
                )

                // Weighted spacers go only between values, never after the last, so the values
                // spread across the bar with equal gaps. Three values get two spacers, with the
                // first and last pressed against the bar's padding; a single value gets no spacer.
                if (index != row.value.second.lastIndex)
                    Spacer(modifier = Modifier.weight(1f))
            }
        }
        // The label comes from the first element of the pair. A null label renders empty text, but
        // the pill's background and padding are still drawn.
        Text(
            text = row.value.first ?: "",
            modifier = Modifier
                .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
                .height(UefaTheme.sizes.spacing.l)
                .background(
                    color = UefaTheme.colors.neutral.text01,
                    RectangleShape
                )
                .padding(
                    vertical = UefaTheme.sizes.spacing.xs2,
                    horizontal = UefaTheme.sizes.spacing.xs
                )
                .constrainAs(label) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            color = UefaTheme.colors.neutral.ui00,
            style = UefaTheme.typography.xs_130_SystemBold,
        )
    }
}
//endregion
