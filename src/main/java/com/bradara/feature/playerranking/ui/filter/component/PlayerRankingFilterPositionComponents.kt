/*
 * Builds the position filter section: a title followed by a grid of position cells, four per row.
 * Tapping a cell reports its PositionData, and a cell is highlighted when its name appears in the
 * selected list. PlayerRankingFilterPositions splits the list into chunks, PositionRow maps the
 * selection to names and lays out four weighted cells, and PositionCellClickable wires the tap and
 * highlight state into PositionCell, which draws PositionComponent only when it has data. No
 * selection state is held here; highlights change only when the caller passes an updated
 * selectedItems after onPositionClicked.
 */
package com.bradara.feature.playerranking.ui.filter.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R
import com.bradara.feature.common.components.PositionComponent
import com.bradara.feature.common.datamodels.general.PositionData
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun PlayerRankingFilterPositions(
    modifier: Modifier = Modifier,
    positions: List<PositionData>,
    selectedItems: List<PositionData>,
    onPositionClicked: (PositionData) -> Unit,
) {
    // Each chunk of up to four positions becomes one PositionRow, and getOrNull fills the missing
    // slots of a short final chunk with null. For example, 6 positions give a row of 4 and a row
    // of 2, and the second row has two empty cells.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    ) {
        Text(
            text = stringResource(id = R.string.player_ranking_filters_positions_title),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.l_130_SystemBold,
            modifier = Modifier.padding(UefaTheme.sizes.spacing.l),
        )

        // Positions are laid out in rows of four cells
        positions.chunked(4).forEach { chunk ->
            PositionRow(
                data = chunk.getOrNull(0),
                data1 = chunk.getOrNull(1),
                data2 = chunk.getOrNull(2),
                data3 = chunk.getOrNull(3),
                selectedItems = selectedItems,
                onPositionClicked = onPositionClicked,
            )
        }
    }
}

@Composable
fun PositionCell(
    modifier: Modifier = Modifier,
    data: PositionData?,
    highlighted: Boolean,
) {
    // The fixed 116dp height keeps every cell in a row the same size, including empty ones.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .height(116.dp)
            .background(
                color = UefaTheme.colors.elevation.background,
                shape = RectangleShape,
            )
            .padding(UefaTheme.sizes.spacing.s),
    ) {
        // A null slot still draws the background at full height, which leaves an empty placeholder
        // that keeps the grid aligned.
        data?.let {
            PositionComponent(
                positionData = data,
                highlighted = highlighted,
            )
        }
    }
}

@Composable
fun PositionRow(
    modifier: Modifier = Modifier,
    data: PositionData?,
    data1: PositionData?,
    data2: PositionData?,
    data3: PositionData?,
    selectedItems: List<PositionData>,
    onPositionClicked: (PositionData) -> Unit,
) {
    // Selection is matched by name rather than by object equality, so a selected item matches any
    // position with the same name. Mapping once here lets all four cells share the same list.
    val selectedPositions = selectedItems.map { item ->
        item.name
    }

    // Every cell takes weight 1f, so the four cells split the width equally. A row built from 2
    // positions still reserves four quarter-width slots.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
    ) {
        PositionCellClickable(
            data = data,
            selectedNames = selectedPositions,
            onPositionClicked = onPositionClicked,
        )

        PositionCellClickable(
            data = data1,
            selectedNames = selectedPositions,
            onPositionClicked = onPositionClicked,
        )

        PositionCellClickable(
            data = data2,
            selectedNames = selectedPositions,
            onPositionClicked = onPositionClicked,
        )

        PositionCellClickable(
            data = data3,
            selectedNames = selectedPositions,
            onPositionClicked = onPositionClicked,
        )
    }
}

/**
 * The RowScope receiver gives access to weight, which is why this can only be called inside a Row.
 */
@Composable
private fun RowScope.PositionCellClickable(
    modifier: Modifier = Modifier,
    data: PositionData?,
    selectedNames: List<Int>,
    onPositionClicked: (PositionData) -> Unit,
) {
    // Weight and clickable are applied first, and the caller's modifier is appended afterwards
    // with then. Null cells are clickable too, but their tap does nothing because data?.let skips
    // the callback.
    Modifier
        .weight(1f)
        .clickable(
            onClick = {
                data?.let {
                    onPositionClicked(data)
                }
            },
        ).let {
            // The cell is highlighted only when data is non-null and its name is in selectedNames.
            PositionCell(
                data = data,
                highlighted = (
                    data != null && selectedNames.contains(
                        data.name,
                    )
                    ),
                modifier = it.then(modifier),
            )
        }
}
