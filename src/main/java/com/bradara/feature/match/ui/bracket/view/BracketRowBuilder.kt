/*
 * Builds the bracket list: invoked with a LazyListScope, it adds one item per entry of
 * uiModel.rounds, keyed by a TabsComposableLambda. Each item reads the swipe state's current round
 * and derives three sizes from it, the item index and isRoundVisible. It passes them to
 * bracketItemRow inside a LazyRow. A round with more than a single item also gets a 16 dp strip
 * from bracketItemDetails, which fades out for rounds before the current one.
 */
package com.bradara.feature.match.ui.bracket.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.feature.common.components.tabs.TabsComposableLambda
import com.bradara.feature.match.ui.bracket.data.BracketRound
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel

class BracketRowBuilder(
    private val uiModel: BracketViewUiModel,
    private val swipeState: SwipeableState<Int>,
    private val verticalMultiplierPx: Int,
    private val screenWidth: Int,
    private val scaledWidth: Float,
    private val lastIndex: Int,
    private val showItemAnimation: Boolean,
    private val comp: BracketViewComponentColors,
    private val onItemClicked: (Int) -> Unit,
    private val padding: Int,
    private val rounds: List<BracketRound>,
    private val isLoading: Boolean,
    private val roundItem: (BracketRound, Int, Boolean) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val uiRounds: List<BracketRound> = uiModel.rounds

        val tab = TabsComposableLambda(20)

        lazyListScope.itemsIndexed(
            items = uiRounds,
            key = tab
        ) { index, round ->
            val activeRnd = swipeState.currentValue
            // isRoundVisible is true only when countEmptyRounds() returns exactly 1, so zero or
            // two empty rounds both make it false.
            val emptyRoundsCount = uiModel.countEmptyRounds()
            val isRoundVisible = emptyRoundsCount == 1

            // Indices 0 and 1 get 0, and so does index 2 when the round is below 2 and
            // isRoundVisible holds. Other cases take the first matching branch: with
            // verticalMultiplierPx 10, index 3 at round 0 with isRoundVisible gives 130, index 3
            // at round 2 gives 80, and index 4 at round 1 without it gives 650.
            val firstRndHeight: Int = when {
                index != 2 || activeRnd >= 2 || !isRoundVisible -> when {
                    // Reached for index 2 only when isRoundVisible is false, since the outer
                    // branch already returned 0 otherwise.
                    index == 2 && activeRnd < 2 -> verticalMultiplierPx * 9
                    index == 3 && activeRnd < 2 && isRoundVisible -> verticalMultiplierPx * 13
                    // The >= 3 test must stay above the >= 2 test, or round 3 and later would get
                    // 8 instead of 17.
                    index == 3 && activeRnd >= 3 -> verticalMultiplierPx * 17
                    index == 3 && activeRnd >= 2 -> verticalMultiplierPx * 8
                    index == 3 -> verticalMultiplierPx * 27
                    index == 4 && activeRnd < 2 && isRoundVisible -> verticalMultiplierPx * 32
                    index == 4 && activeRnd < 2 -> verticalMultiplierPx * 65
                    // Both alternatives reduce to index == 4, so each remaining index 4 case,
                    // round 2 or higher, gets 26.
                    index == 4 && isRoundVisible || index == 4 -> verticalMultiplierPx * 26
                    else -> 0
                }

                else -> 0
            }

            // Branches are tried in order: with verticalMultiplierPx 10, index 2 at round 0
            // without isRoundVisible gets 220 and index 3 at round 2 gets 200. Index 0, index 4
            // and index 1 without isRoundVisible fall to the default 40.
            val secondRndHeight: Int = when {
                index == 1 && isRoundVisible || index == 2 && activeRnd >= 2 || index == 2 && isRoundVisible -> verticalMultiplierPx * 3
                index == 2 -> verticalMultiplierPx * 22
                index == 3 && activeRnd >= 3 -> verticalMultiplierPx * 9
                index == 3 && activeRnd < 2 && isRoundVisible -> verticalMultiplierPx * 20
                index == 3 && activeRnd < 2 -> verticalMultiplierPx * 58
                index == 3 -> verticalMultiplierPx * 20
                else -> verticalMultiplierPx * 4
            }
            val isEmptyRound = round.isSingleItem()
            // Integer division: screenWidth 401 gives 286 for a single-item round and 184
            // otherwise; the value becomes the row height in dp.
            val middleRndHeight = if (isEmptyRound) {
                (screenWidth / 2 + 86)
            } else (screenWidth / 2 - 16)

            // remember runs for every item, not only the last, and rebuilds compactModifierBlock
            // only when showItemAnimation changes; applyModifierIf attaches it only at lastIndex.
            val itemModifier = Modifier
                .height(middleRndHeight.dp)
                .width(scaledWidth.dp)
                .applyModifierIf(
                    index == lastIndex,
                    remember(showItemAnimation) {
                        compactModifierBlock(showItemAnimation)
                    }
                )

            // firstRndHeight goes in as height, middleRndHeight as width and secondRndHeight as
            // screenHeight. rounds is the constructor list, while items iterate uiModel.rounds.
            LazyRow(modifier = itemModifier, content = bracketItemRow(
                index = index,
                activeRnd = activeRnd,
                round = round,
                uiModel = uiModel,
                screenWidth = screenWidth,
                height = firstRndHeight,
                width = middleRndHeight,
                verticalMultiplierPx = verticalMultiplierPx,
                comp = comp,
                roundItem = roundItem,
                onItemClicked = onItemClicked,
                padding = padding,
                rounds = rounds,
                isLoading = isLoading,
                screenHeight = secondRndHeight
            ))

            if (!isEmptyRound) {
                // visible means index >= activeRnd, so at round 2 the strips of indices 0 and 1
                // fade out. Fading in takes 400 ms; fading out is instant when showItemAnimation
                // is set.
                Box(
                    modifier = Modifier
                        .height(16.dp)
                        .width(scaledWidth.dp),
                    content = {
                        AnimatedVisibility(
                            visible = index > activeRnd - 1,
                            enter = fadeIn(
                                initialAlpha = 0f, animationSpec = tween(
                                    durationMillis = 400
                                )
                            ),
                            exit = fadeOut(
                                animationSpec = tween(
                                    durationMillis = if (showItemAnimation)
                                        0
                                    else
                                        400
                                )
                            ),
                            content = bracketItemDetails(
                                scaledWidth = scaledWidth,
                                index = index,
                                uiModel = uiModel,
                                activeRnd = activeRnd,
                                round = round,
                                isRoundVisible = isRoundVisible,
                                verticalMultiplierPx = verticalMultiplierPx
                            )
                        )
                    }
                )
            }
        }
    }
}
