/*
 * Renders a league draw result card as a Compose body held in a Function2 object, so it can be
 * passed where a (Composer, Int) lambda is expected. The four-argument constructor builds the
 * content variant, and the five-argument one builds the restart variant, which calls
 * DrawLeagueResultCardTwoTeamsPerPotComponent again with the same data and callbacks. The content
 * draws a header row and a divider, then one Row per opponent pair, with each cell drawn by
 * resultHomeAwayCombination. Each cell gets a yPosition offset that grows by 300 per row. One
 * remembered Dp state is shared between the first row's first cell and, when the second row holds
 * only one team, that row's cell.
 */
package com.bradara.feature.draw.ui.league

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.selectModifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.BaseTeamDrawLeage
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.DrawLeagueResultCardTwoTeamsPerPotData
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.resultHomeAwayCombination
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel

// Holds either the card content or the restart of the whole card component
class DrawLeagueResultCardTwoTeamsPerPotLambda private constructor(
    val data: DrawLeagueResultCardTwoTeamsPerPotData,
    val viewModel: INotificationPermissionViewModel,
    val onTeamClick: (BaseTeamDrawLeage) -> Unit,
    val onHeaderAction: (BaseDrawLeagueHeaderActions) -> Unit,
    private val restartsComponent: Boolean
) : Function2<Composer, Int, Unit> {

    /**
     * This is the default path: it passes false, so invoke runs the content body and not the
     * restart.
     */
    constructor(
        data: DrawLeagueResultCardTwoTeamsPerPotData,
        viewModel: INotificationPermissionViewModel,
        onTeamClick: (BaseTeamDrawLeage) -> Unit,
        onHeaderAction: (BaseDrawLeagueHeaderActions) -> Unit
    ) : this(data, viewModel, onTeamClick, onHeaderAction, false)

    // The Int argument only selects this overload; it always builds the restart variant
    constructor(
        data: DrawLeagueResultCardTwoTeamsPerPotData,
        viewModel: INotificationPermissionViewModel,
        onTeamClick: (BaseTeamDrawLeage) -> Unit,
        onHeaderAction: (BaseDrawLeagueHeaderActions) -> Unit,
        @Suppress("UNUSED_PARAMETER") flags: Int
    ) : this(data, viewModel, onTeamClick, onHeaderAction, true)

    /**
     * The Column keeps this order: the header, then the divider, then the pair rows, with a bottom
     * spacer only after the last row.
     */
    private val content: @Composable () -> Unit = {
        Column {
            // This modifier is built once and handed only to the header row; the pair rows build
            // their own padded modifier.
            val modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(UefaTheme.sizes.spacing.m)
            val mainTeam = data.mainTeam
            val listOfPairsOpponents = data.listOfPairsOpponents
            val isBeingDrawn = data.isBeingDrawn
            DrawLeagueCardHeaderRow(mainTeam, isBeingDrawn, viewModel, modifier, onTeamClick, onHeaderAction)
            Divider(color = UefaTheme.colors.neutral.ui03)
            // It is remembered from 0.dp so it survives recomposition. It is never read here, only
            // passed on to at most two cells in the loop below.
            val rememberedHorizontalPadding = remember { mutableStateOf(0.dp) }
            // Each row starts its animation 300 later than the one before
            var yPosition = 0
            listOfPairsOpponents.forEachIndexed { listItemIndex, pair ->
                val first = pair.first
                val second = pair.second
                // A pair with no second team becomes a single-cell row. This flag picks between
                // the half-width and identity transforms given to selectModifier, and decides
                // whether row index 1 receives the shared padding state.
                val selectCell = second == null
                Row(
                    modifier = Modifier
                        .selectModifier(selectCell, { it.fillMaxWidth(0.5f) }, { it })
                        .padding(
                            top = UefaTheme.sizes.spacing.m,
                            start = UefaTheme.sizes.spacing.m,
                            end = UefaTheme.sizes.spacing.m
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // For example, at row index 2 the first cell gets yPosition 600 and the second
                    // cell gets 900.
                    resultHomeAwayCombination(
                        Modifier.weight(1f, true),
                        first,
                        data.isBeingDrawn,
                        onTeamClick,
                        yPosition,
                        if (listItemIndex == 0) rememberedHorizontalPadding else null,
                        if (listItemIndex == 1 && selectCell) rememberedHorizontalPadding else null
                    )
                    // The 16.dp gap and the second cell are added only when a second team exists.
                    // Both cells take weight 1f, so they split the width left over after the gap
                    // equally.
                    if (second != null) {
                        Box(Modifier.width(16.dp))
                        resultHomeAwayCombination(
                            Modifier.weight(1f, true),
                            second,
                            data.isBeingDrawn,
                            onTeamClick,
                            yPosition + 300
                        )
                    }
                }
                // This compares against lastIndex, so an empty list adds no spacer because the
                // loop body never runs.
                if (listItemIndex == listOfPairsOpponents.lastIndex) {
                    Spacer(Modifier.height(UefaTheme.sizes.spacing.m))
                }
                // The offset is advanced after each row, so the second cell of one row and the
                // first cell of the next share an offset, for example 300 for row 0's second cell
                // and row 1's first cell.
                yPosition += 300
            }
        }
    }

    /**
     * Both bodies are built at construction, but invoke runs only the one chosen by
     * restartsComponent.
     */
    private val restart: @Composable () -> Unit = {
        DrawLeagueResultCardTwoTeamsPerPotComponent(data, viewModel, onTeamClick, onHeaderAction)
    }

    // Both bodies are composable lambdas, run here through their compiled (Composer, Int) form
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (restartsComponent) {
            // The changed flags are passed through untouched to whichever body is run.
            false -> (content as (Composer, Int) -> Unit).invoke(composer, changed)
            true -> (restart as (Composer, Int) -> Unit).invoke(composer, changed)
        }
    }
}
