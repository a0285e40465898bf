/*
 * Shows a stats detail list from a UIState. Loading shows a progress indicator, success shows a
 * lazy column of stats cards, and any other state shows an error view. Each card gets the
 * competition id and both callbacks.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.stats.common.models.StatsCardItemData

@Composable
fun PlayerStatsDetailListScreenComponent(
    modifier: Modifier = Modifier,
    backgroundColor: Color = UefaTheme.colors.elevation.elevation01,
    competitionId: String,
    state: UIState<*>,
    onAction: (StatsCardItemData, String?) -> Unit,
    onItemClick: (StatsCardItemData) -> Unit = {},
) {
    when (state) {
        UIState.Loading -> {
            LoadingProgress()
        }

        is UIState.Success<*> -> {
            // The success data is cast to a list of StatsCardItemData. When it is null, the
            // function returns and nothing is drawn for this state.
            val items = state.data as List<StatsCardItemData>? ?: return

            LazyColumn(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(backgroundColor, shape = RectangleShape)
            ) {
                // Every item, the last one included, is followed by a 1 dp divider inset by the
                // large spacing. The index is not used.
                itemsIndexed(items) { _, item ->
                    StatsItem(item, competitionId = competitionId, onAction, onItemClick)
                    Divider(
                        thickness = 1.dp,
                        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.l),
                        color = UefaTheme.colors.neutral.ui03.copy(alpha = 0.1f)
                    )
                }
            }
        }

        else -> {
            // Reached for every state other than Loading and Success.
            ErrorStatusComponent()
        }
    }
}
