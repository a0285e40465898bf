/*
 * Renders one row of a bracket round in a lazy list: the round's first item, followed by the
 * trophy image from uiModel.trophyAsset. A Match is drawn as a BracketMatchUnit without logo or
 * score, and a click reports its first leg's match. A NoMatch is drawn as a non-clickable
 * placeholder with a date. Both share the same placement animation and a width of half
 * containerWidth minus 16 dp. All sizes arrive as plain Ints and are turned into dp.
 */
package com.bradara.feature.match.ui.bracket.view

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.bracket.data.BracketItem
import com.bradara.feature.match.ui.bracket.data.BracketRound
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.match.ui.bracket.unit.BracketMatchUnit
import com.bradara.feature.match.ui.bracket.view.components.bracketViewNoMatch
import com.bradara.feature.match.ui.data.MatchUnitUiModel

@Stable
private class BracketRoundItem(
    val itemWidth: Int,
    val unitHeight: Int,
    val round: BracketRound,
    val containerWidth: Int,
    val colors: BracketViewComponentColors,
    val onMatchClick: (MatchUnitUiModel) -> Unit,
    val roundPosition: Int,
    val uiModel: BracketViewUiModel
) {
    /**
     * animateItemPlacement is experimental and only exists on LazyItemScope, so Content must be
     * called from inside a lazy list item.
     */
    @Composable
    @OptIn(ExperimentalFoundationApi::class)
    fun LazyItemScope.Content() {
        // first() throws if round.items is empty. Read on each composition, so new round data
        // passed to the same slot picks up its own first item.
        val item = round.items.first()

        // Row height is unitHeight times 18 dp, so 4 gives 72dp; children are centred vertically.
        Row(
            modifier = Modifier
                .width(itemWidth.dp)
                .height((unitHeight * 18).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Any other item subtype draws nothing, which leaves only the trophy in the row.
            when (item) {
                is BracketItem.Match -> {
                    // Integer division applies: containerWidth 361 gives 180 - 16 = 164dp for the
                    // unit. Only the first leg is shown and passed on when clicked.
                    BracketMatchUnit(
                        modifier = Modifier
                            .animateItemPlacement(
                                animationSpec = tween(
                                    easing = CubicBezierEasing(0.05f, 0.7f, 0.1f, 1f)
                                )
                            )
                            .width((containerWidth / 2 - 16).dp),
                        playoffLeg = item.playoff1stLeg,
                        unitHeight = unitHeight,
                        showLogo = false,
                        onClick = {
                            onMatchClick(item.playoff1stLeg.match)
                        },
                        colors = colors,
                        showScore = false
                    )
                }

                is BracketItem.NoMatch -> {
                    // With clickable false, no callback is wired. The date uses endDate when set,
                    // else startDate, formatted with dayMonthFormat, and is an empty string when
                    // both are null.
                    bracketViewNoMatch(
                        modifier = Modifier
                            .animateItemPlacement(
                                animationSpec = tween(
                                    easing = CubicBezierEasing(0.05f, 0.7f, 0.1f, 1f)
                                )
                            )
                            .width((containerWidth / 2 - 16).dp),
                        clickable = false,
                        unitHeight = unitHeight,
                        dateString = with(item.dates) {
                            (this.endDate ?: this.startDate)?.let { dayMonthFormat.format(it) }
                        } ?: "",
                        accessibilityContentDescriptionBrackets = ComposeStringBuilder(),
                        team1 = item.team1,
                        team2 = item.team2,
                        colors = colors,
                        roundPosition = roundPosition
                    )
                }

                else -> {
                    //NO_OP
                }
            }

            // A null contentDescription marks the trophy as decorative for accessibility. The
            // image is 102dp wide, fills the row height and keeps its aspect ratio with Fit;
            // offset shifts it left by the xs spacing without changing the row's measured size.
            // The painter loads asynchronously and reloads when trophyAsset changes.
            Image(
                painter = rememberAsyncImagePainter(uiModel.trophyAsset),
                contentDescription = null,
                modifier = Modifier
                    .width(102.dp)
                    .fillMaxHeight()
                    .offset(x = -UefaTheme.sizes.spacing.xs, y = 0.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
        }
    }
}
