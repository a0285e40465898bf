/*
 * Renders a comparison of two players side by side. It shows a header with each player's name and
 * position, then one row per statistic with both values, a centred label and a two-colour bar.
 * comparisonList drives the flow: it puts the first and last of the model's players into the
 * header and passes each statistics entry to statisticRow, which then calls percentageBar. Taps on
 * a player go to onPlayerClick along with the composition's Context. Nothing is remembered between
 * compositions; every value is read from the model each time.
 */
package com.bradara.feature.eidos.ui.components.components

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.bars.BarItem
import com.bradara.android.core.component.ui.compose.bars.Bars
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.capitalizeFirstLetter
import com.bradara.feature.eidos.ui.data.PlayerData
import com.bradara.feature.eidos.ui.data.PlayerStatisticComparisonModel

/**
 * The fixed 50dp height keeps both header columns level whether or not a position line is present,
 * and the name is cut to a single line.
 */
@Composable
fun playerInfoColumn(
    data: PlayerData,
    horizontal: Alignment.Horizontal,
    textAlign: TextAlign,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .height(50.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = horizontal,
    ) {
        Text(
            text = data.localizedName,
            modifier = Modifier.fillMaxWidth(),
            color = UefaTheme.colors.neutral.text01,
            textAlign = textAlign,
            maxLines = 1,
            style = UefaTheme.typography.xs_130_SystemBold,
        )
        // A null position leaves out the second line entirely. Otherwise the text is lowercased
        // before capitalizeFirstLetter runs, so "DEFENDER" reaches it as "defender".
        data.fieldPositionName?.let {
            Text(
                text = it.lowercase().capitalizeFirstLetter(),
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.xs_130_System,
            )
        }
    }
}

@Composable
fun playersComparisonRow(
    player1: PlayerData,
    player2: PlayerData,
    onPlayerClick: (context: Context, playerId: String, competitionId: String) -> Unit,
) {
    // The Context is read during composition and captured by both click lambdas, because the
    // callback needs it while clickable runs its lambda later, outside composition.
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
    ) {
        // The left half takes the default top-start position in the Box, while the right half is
        // pushed to the end, so the two half-width rows sit side by side.
        Row(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .clickable { onPlayerClick(context, player1.playerId, player1.competitionId) },
        ) {
            PlayerAvatars(player = player1)
            Spacer(Modifier.width(UefaTheme.sizes.spacing.xs))
            playerInfoColumn(
                data = player1,
                horizontal = Alignment.Start,
                textAlign = TextAlign.Start,
            )
        }

        // The right half has no avatar, only the info column, aligned and text-aligned to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .align(Alignment.CenterEnd)
                .clickable { onPlayerClick(context, player2.playerId, player2.competitionId) },
            horizontalArrangement = Arrangement.End,
        ) {
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                playerInfoColumn(
                    data = player2,
                    horizontal = Alignment.End,
                    textAlign = TextAlign.End,
                )
            }
        }
    }
}

/**
 * The entry value holds an optional label and a list of values. The list must not be empty, since
 * first() and last() throw otherwise. With one element, both sides show that same value.
 */
@Composable
fun statisticRow(entry: Map.Entry<String, Pair<String?, List<Float?>>>) {
    val value = entry.value
    val float1 = value.second.first()
    val float2 = value.second.last()
    // A null label shows as blank text, so the centre column keeps its weight and the values stay
    // at the edges.
    val titleStringKey = value.first ?: ""

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = UefaTheme.sizes.spacing.l,
                bottom = UefaTheme.sizes.spacing.m,
            ),
    ) {
        Text(
            text = ComparisonHelper.formatValue(float1),
            modifier = Modifier.wrapContentWidth(),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.l_130_SystemBold,
        )
        // weight(1f) gives the label all the width left after both values wrap to their content.
        Text(
            text = titleStringKey,
            modifier = Modifier.weight(1f),
            color = UefaTheme.colors.neutral.text02,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.xs_150_System,
        )
        Text(
            text = ComparisonHelper.formatValue(float2),
            modifier = Modifier.wrapContentWidth(),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.l_130_SystemBold,
        )
    }

    // The bar sits below the row and uses the same two raw values, so the bar shares match the
    // numbers shown.
    percentageBar(float1, float2)
}

@Composable
internal fun comparisonList(
    model: PlayerStatisticComparisonModel,
    onPlayerClick: (context: Context, playerId: String, competitionId: String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This needs at least one player; a single player appears on both sides.
        playersComparisonRow(
            player1 = model.players.first(),
            player2 = model.players.last(),
            onPlayerClick = onPlayerClick,
        )

        Spacer(Modifier.height(UefaTheme.sizes.spacing.m))

        // Rows appear in the map's iteration order.
        model.statistics.forEach { item ->
            statisticRow(item)
            Spacer(Modifier.height(UefaTheme.sizes.spacing.s))
        }
    }
}

@Composable
fun percentageBar(
    value1: Float?,
    value2: Float?,
) {
    // Each bar shows its value's share of the sum of the present values.
    val sum = listOfNotNull(value1, value2).sum()

    // For example, 3 and 1 give a sum of 4, so the shares are 0.75 and 0.25. With value2 null and
    // value1 at 5, the shares are 1.0 and 0.
    val float1 = when {
        // A zero sum, as when both values are 0 or both are null, gives 0 for each share instead
        // of dividing by zero.
        value1 == null || sum == 0f -> 0f
        else -> value1 / sum
    }

    val float2 = when {
        value2 == null || sum == 0f -> 0f
        else -> value2 / sum
    }

    Bars(
        modifier = Modifier,
        listBarItem = listOf(
            BarItem(
                percentage = float1,
                color = UefaTheme.colors.data.data01,
            ),
            BarItem(
                percentage = float2,
                color = UefaTheme.colors.data.data02,
            ),
        ),
    )
}
