/*
 * Renders the team header strip inside a BoxWithConstraints. It computes a pixel offset from the
 * box width once and relaunches headersHorizontalRow with that offset whenever selectedIndex
 * changes. A SimulatorTableLambda row fades in only when there are items and a selection exists.
 * The same listState goes to both the effect and the row, so the effect acts on the list the row
 * shows.
 */
package com.bradara.feature.match.ui.match

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowTeamUiModel

internal class HeadersBoxLambda(
    private val selectedIndex: Int,
    private val listState: LazyListState,
    private val items: List<SimulatorTableRowTeamUiModel>,
    private val modifier: Modifier,
    private val density: Density,
    private val context: Context,
    private val onItemClick: (Int) -> Unit,
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        val firstVisibleRoundOffset = remember {
            // The offset is negative: minus (35 dp plus a third of maxWidth). For example,
            // maxWidth 360 dp gives -(35 + 118.8) = -153.8 dp, rounded to px. The remember has no
            // keys, so a later width change does not recompute it.
            with(density) { -(35.dp + (maxWidth.value * 0.33f).dp).roundToPx() }
        }
        // Keyed on selectedIndex, so each new selection cancels the running coroutine and starts a
        // fresh one.
        LaunchedEffect(selectedIndex) {
            headersHorizontalRow(
                selectedIndex = selectedIndex,
                firstVisibleRoundOffset = firstVisibleRoundOffset,
                listState = listState,
            )
        }
        // Hidden while items is empty or selectedIndex is -1, the value treated here as "nothing
        // selected".
        AnimatedVisibility(
            visible = items.isNotEmpty() && selectedIndex != -1,
            modifier = modifier,
            enter = fadeIn(
                initialAlpha = 1f,
                animationSpec = tween(
                    durationMillis = 300,
                    delayMillis = 0,
                    easing = easing,
                ),
            ),
        ) {
            // run brings the SimulatorTableLambda in as receiver, so invoke() resolves to its
            // extension operator on this AnimatedVisibilityScope.
            SimulatorTableLambda(
                listState = listState,
                teams = items,
                context = context,
                index = selectedIndex,
                onItemClick = onItemClick,
            ).run { invoke() }
        }
    }
}
