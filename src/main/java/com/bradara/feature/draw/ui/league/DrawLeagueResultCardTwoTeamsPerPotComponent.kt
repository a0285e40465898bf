/*
 * Renders the league draw result card for a team whose opponents come in pairs per pot: a header
 * row, a divider, then one row for each pair in data.listOfPairsOponents. Each row holds one or
 * two resultHomeAwayCombination cells, given animation start offsets that grow by 300 along the
 * list. One remembered padding state is handed to at most two cells, so both see the same Dp
 * value. Taps on the header team or a drawn opponent reach the callbacks as the team's id.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.selectModifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.DrawLeagueResultCardTwoTeamsPerPotData
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.resultHomeAwayCombination
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel

/**
 * This is the same card shell as SingleTeamPerPotCard, holding the two-teams-per-pot content: the
 * drawn team's header row, then the opponents' pairs of pots, two to a row. Teams are named to the
 * callbacks by their id (the header's team and each drawn opponent).
 */
@Composable
fun DrawLeagueResultCardTwoTeamsPerPot(
    data: DrawLeagueResultCardTwoTeamsPerPotData,
    permissionViewModel: INotificationPermissionViewModel,
    onTeamClick: (String) -> Unit,
    onFollowButtonClick: (String) -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
        backgroundColor = UefaTheme.colors.elevation.elevation01,
    ) {
        Column {
            // Used only by the header row: full width, content height and m padding on all sides.
            val modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(UefaTheme.sizes.spacing.m)
            DrawLeagueCardHeaderRow(data.mainTeam, data.isBeingDrawn, permissionViewModel, modifier, onTeamClick, onFollowButtonClick)
            Divider(color = UefaTheme.colors.neutral.ui03)
            // remember keeps the same MutableState across recompositions, so a value one cell
            // writes into it stays readable by the other cell it is passed to; it starts at 0.dp.
            val rememberedHorizontalPadding: MutableState<Dp?> = remember { mutableStateOf(0.dp) }
            val listOfPairsOpponents = data.listOfPairsOponents
            // Each row starts its animation 300 later than the one before
            var yPosition = 0
            // Offsets per row are first cell yPosition and second cell yPosition + 300, so row 0
            // gives 0 and 300, row 1 gives 300 and 600, and row 2 gives 600 and 900.
            listOfPairsOpponents.forEachIndexed { listItemIndex, pair ->
                val first = pair.first
                val second = pair.second
                // A pair with no second team renders as one cell; selectModifier gives the row of a
                // pair half the width and leaves a single cell's row as it is.
                val selectCell = second == null
                // Rows pad only top and sides, so consecutive rows are separated by their top
                // padding alone.
                Row(
                    modifier = Modifier
                        .selectModifier(selectCell, { fillMaxWidth(0.5f) }, { this })
                        .padding(
                            top = UefaTheme.sizes.spacing.m,
                            start = UefaTheme.sizes.spacing.m,
                            end = UefaTheme.sizes.spacing.m
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The padding state goes to row 0's first cell through one argument, and to
                    // row 1's first cell through the other only when row 1 has no second team;
                    // every other cell gets null for both.
                    resultHomeAwayCombination(
                        Modifier.weight(1f, true),
                        first,
                        data.isBeingDrawn,
                        { onTeamClick(it.teamId) },
                        yPosition,
                        if (listItemIndex == 0) rememberedHorizontalPadding else null,
                        if (listItemIndex == 1 && selectCell) rememberedHorizontalPadding else null
                    )
                    // A row with a second team gets a 16 dp gap, and weight(1f, true) on both
                    // cells splits the remaining width evenly.
                    if (second != null) {
                        Box(Modifier.width(16.dp))
                        resultHomeAwayCombination(
                            Modifier.weight(1f, true),
                            second,
                            data.isBeingDrawn,
                            { onTeamClick(it.teamId) },
                            yPosition + 300
                        )
                    }
                }
                // The last row gets a bottom spacer since rows pad only their tops; with an empty
                // list no row or spacer is drawn and the card ends at the divider.
                if (listItemIndex == listOfPairsOpponents.lastIndex) {
                    Spacer(Modifier.height(UefaTheme.sizes.spacing.m))
                }
                yPosition += 300
            }
        }
    }
}
