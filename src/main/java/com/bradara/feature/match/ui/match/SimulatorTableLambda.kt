/*
 * Builds a 44 dp high, full-width LazyRow on the theme's elevation background colour. It scrolls
 * through the listState handed in by the caller and fills its items through simulatorTableItems.
 * It runs as an AnimatedVisibilityScope extension, so it is meant to be called from inside
 * AnimatedVisibility content.
 */
package com.bradara.feature.match.ui.match

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowTeamUiModel

internal class SimulatorTableLambda(
    private val listState: LazyListState,
    private val teams: List<SimulatorTableRowTeamUiModel>,
    private val context: Context,
    private val index: Int,
    private val onItemClick: (Int) -> Unit,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // The height is fixed, so the row does not grow with its items. The width always takes the
        // full space the parent allows.
        val modifier = Modifier
            .height(44.dp)
            .fillMaxWidth(fraction = 1f)
            .background(
                color = UefaTheme.colors.elevation.background,
                shape = RectangleShape,
            )
        // LazyRow returns Unit, so this return only ends the composable.
        return LazyRow(
            modifier = modifier,
            state = listState,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The selected index and click callback are passed on unchanged, so the item builder
            // decides what the selection means for each item.
            simulatorTableItems(
                teams = teams,
                context = context,
                index = index,
                onItemClick = onItemClick,
            )
        }
    }
}
