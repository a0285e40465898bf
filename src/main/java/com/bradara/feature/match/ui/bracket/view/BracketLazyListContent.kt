/*
 * Returns a LazyListScope block that adds one bracket round to a lazy list. It starts with an
 * extra-space item and a top spacer, then adds either a single final item or, for every entry in
 * the round, the entry itself, an even spacer and a conditional half spacer. Each key embeds the
 * round index, and entry keys also embed the row index, so keys stay unique when several rounds
 * share one list.
 */
package com.bradara.feature.match.ui.bracket.view

import androidx.compose.foundation.lazy.LazyListScope
import com.bradara.feature.match.ui.bracket.data.BracketItem
import com.bradara.feature.match.ui.bracket.data.BracketRound
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel

@Suppress("FunctionName", "LongParameterList")
fun BracketLazyListContent(
    index: Int,
    roundCount: Int,
    round: BracketRound,
    viewModel: BracketViewUiModel,
    width: Int,
    spacing: Int,
    rowWidth: Int,
    totalWidth: Int,
    colors: BracketViewComponentColors,
    onItemClick: OnBracketItemClick,
    padding: Int,
    onMatchClick: (BracketItem, BracketViewUiModel, Int) -> Unit,
    teams: List<BracketTeamUiModel>,
    highlighted : Boolean,
    spacerWidth: Int
): LazyListScope.() -> Unit {
    // visible is false for round indices 0 and 1 while they are within roundCount. With roundCount
    // 5, rounds 0 and 1 are hidden and rounds 2 to 4 are shown.
    return {
        // Para mostrar o no una ronda
        val visible = !(index <= roundCount - 1 && index < 2)

        // EXTRA SPACE
        item(key = "extra_space_$index") {
            // The content builders return lambdas, so each one has to be invoked inside its item
            // scope for anything to be drawn.
            ExtraSpaceContent(viewModel, roundCount, index, width)()
        }
        // The top spacer takes spacing as its only input.
        item(key = "top_spacer_$index") { TopSpacerContent(spacing).invoke() }

        // Este condicional hace que se renderice cada una de las rondas que se le pasen
        if (round.isSingleItem()) {
            // Final single item
            item(key = "final_$index") {
                FinalRoundContent(
                    rowWidth,
                    width,
                    round,
                    totalWidth,
                    colors,
                    onItemClick,
                    padding,
                    viewModel
                )
            }
        } else {
            // This is the rendering of a COMPLETE ROUND
            round.items.forEachIndexed { rowIndex, item ->
                // Item content
                item(key = "item_${index}_$rowIndex") {
                    // Each entry receives its row position within the round and also the round
                    // index, which is used as the match index.
                    BracketItemContent(
                        item,
                        rowIndex,
                        round,
                        viewModel,
                        rowWidth,
                        width,
                        visible,
                        colors,
                        onMatchClick,
                        index,
                        onItemClick,
                        padding,
                        teams,
                        highlighted,
                        totalWidth
                    ).invoke()
                }
                // Spacer siempre equitativo
                item(key = "spacer_${index}_$rowIndex") {
                    // The spacer after each entry is the same fixed size, spacerWidth, for every
                    // row.
                    BracketSpacerContent(spacerWidth).invoke(this)
                }
                // HalfSpacer tras el item central de la ronda
                item(key = "half_spacer_${index}_$rowIndex") {
                    // The half spacer receives the row index, the round index as its phase,
                    // roundCount as its rank and visible as its showSpacer flag, so hidden rounds
                    // never get the extra middle gap.
                    BracketHalfSpacerContent(
                        rowIndex,
                        round,
                        index,
                        roundCount,
                        visible,
                        width
                    ).invoke(this)
                }
            }
        }
    }
}
