/*
 * Returns a composable lambda that draws one bracket entry, choosing a layout by the BracketItem
 * variant. Connector colours come from viewModel.pathInfo through bracketLineColors. Entries in
 * the upper half of the round use the top colour and the rest use the bottom colour, falling back
 * to a neutral theme colour when the chosen one is null. Playoff variants add a connector that
 * fades with visible, and match entries forward taps to both click callbacks.
 */
package com.bradara.feature.match.ui.bracket.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.bracket.data.BracketItem
import com.bradara.feature.match.ui.bracket.data.BracketRound
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.match.ui.bracket.unit.BracketMatchUnit
import com.bradara.feature.match.ui.bracket.view.components.KnockOutPlayoffComponent
import com.bradara.feature.match.ui.bracket.view.components.bracketViewNoMatch

@Suppress("FunctionName", "LongParameterList")
internal fun BracketItemContent(
    item: BracketItem,
    index: Int,
    round: BracketRound,
    viewModel: BracketViewUiModel,
    width: Int,
    spacing: Int,
    visible: Boolean,
    colors: BracketViewComponentColors,
    onMatchClick: (BracketItem, BracketViewUiModel, Int) -> Unit,
    matchIndex: Int,
    onItemClick: (BracketItem) -> Unit,
    teamList: List<String>?,
    highlighted: Boolean,
    totalWidth: Int
) = @Composable {
    // The round size drives the upper-half test: with 4 entries, indices 0 and 1 count as top and
    // indices 2 and 3 as bottom.
    val roundSize = round.items.size
    val connectorPalette = viewModel.pathInfo
    // The result is destructured into a top and a bottom colour, and either may be null because
    // every use falls back with ?:.
    val (connectorTop, connectorBottom) = bracketLineColors(
        index,
        roundSize,
        connectorPalette.connectorTopColor,
        connectorPalette.connectorBottomColor
    )

    when (item) {
        is BracketItem.KnockOutPlayoffPossiblePairings -> {
            // The playoff card and its connector sit side by side and are centred vertically, so
            // the connector lines up with the card.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Parte 1: KnockOutPlayoffComponent
                KnockOutPlayoffComponent(
                    modifier = Modifier.width(width = width.dp),
                    homeTeam = item.team11,
                    awayTeam = item.team12,
                    topTeam = item.team21,
                    bottomTeam = item.team22,
                    colors = colors,
                    count = spacing,
                    backgroundColor = if (index < roundSize / 2) connectorTop ?:
                        UefaTheme.colors.neutral.ui03 else connectorBottom
                        ?: UefaTheme.colors.neutral.ui03,
                    items = teamList,
                    isFirst = visible,
                    isLast = highlighted
                )
                // Parte 2: AnimatedVisibility
                AnimatedVisibility(
                    modifier = Modifier,
                    visible = visible,
                    enter = fadeIn(animationSpec = tween(durationMillis = 500)),
                    exit = fadeOut(animationSpec = tween(durationMillis = 500))
                ) {
                    // The connector fades in and out over 500 ms together with visible, while the
                    // card next to it stays composed.
                    with(BracketPlayoffConnectorContent(spacing, connectorTop, connectorBottom)) { Content() }
                }
            }
        }

        is BracketItem.Match -> {
            // The second leg is drawn only when showSecondLegMatch is set, and the code falls back
            // to the first leg when the second leg is null.
            val matchToRender = if (item.showSecondLegMatch)
                (item.playoff2ndLeg ?: item.playoff1stLeg)
            else
                item.playoff1stLeg

            BracketMatchUnit(
                modifier = Modifier.width(width.dp),
                data = matchToRender,
                index = matchIndex,
                showContent = visible,
                colors = colors,
                onClick = remember(item, onMatchClick, viewModel, matchIndex, onItemClick) {
                    {
                        // The remember keys rebuild the click lambda only when the item,
                        // callbacks, view model or match index change. On a tap, onMatchClick runs
                        // first, with the match index, and then onItemClick.
                        onMatchClick(item, viewModel, matchIndex)
                        onItemClick(item)
                    }
                }
            )
        }

        is BracketItem.NoMatch -> {
            // This call passes spacing as the index argument and turns dates into text with
            // toString.
            bracketViewNoMatch(
                modifier = Modifier.width(width.dp),
                isVisible = visible,
                index = spacing,
                date = item.dates.toString(),
                moreInfo = item.moreInfo,
                team1 = item.team1,
                team2 = item.team2,
                colors = colors
            )
        }

        is BracketItem.PlayoffWinnerNoDraw -> {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The card width is half the total width minus 32, so a totalWidth of 360 gives
                // 148 dp. There are no home or away teams here, only the two teams and the winner.
                KnockOutPlayoffComponent(
                    modifier = Modifier.width(width = ((totalWidth / 2) - 32).dp),
                    homeTeam = null,
                    awayTeam = null,
                    topTeam = item.team1,
                    bottomTeam = item.team2,
                    winnerTeam = item.playoffWinner,
                    colors = colors,
                    count = spacing,
                    backgroundColor = if (index < roundSize / 2) connectorTop ?:
                        UefaTheme.colors.neutral.ui03 else connectorBottom
                        ?: UefaTheme.colors.neutral.ui03,
                    items = teamList,
                    isFirst = visible,
                    isLast = highlighted
                )
                // The shifted connector is drawn only when the round mixes winner entries with
                // other kinds, so a round made up only of PlayoffWinnerNoDraw entries gets none.
                if (round.items.getOrNull(index) is BracketItem.PlayoffWinnerNoDraw &&
                    round.items.any { it !is BracketItem.PlayoffWinnerNoDraw }
                ) {
                    AnimatedVisibility(
                        modifier = Modifier,
                        visible = visible,
                        enter = fadeIn(animationSpec = tween(durationMillis = 500)),
                        exit = fadeOut(animationSpec = tween(durationMillis = 500))
                    ) {
                        // This connector uses the same 500 ms fade as the one for possible
                        // pairings.
                        with(BracketPlayoffConnectorShiftedContent(spacing, connectorTop, connectorBottom)) { Content() }
                    }
                }
            }
        }
    }
}
