/*
 * Shows goal scorers as a list whose entries can be clicked. Nothing at all is drawn when the data
 * is null or empty, so no blank padded gap appears.
 */
package com.bradara.android.core.ui.club.stats.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.playerlist.ItemState
import com.bradara.android.core.component.ui.compose.playerlist.ListComponent
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.android.core.ui.club.stats.ClubStats
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun GoalscorersList(
    stats: ClubStats.GoalScorersStats,
    onItemClick: (ListItemModel) -> Unit
) {
    if (!stats.data.isNullOrEmpty()) {
        // The list turns off its own scrolling and adds the theme's large spacing below itself. A
        // click passes the clicked entry's item to onItemClick.
        ListComponent(
            modifier = Modifier.padding(
                bottom = UefaTheme.sizes.spacing.l
            ),
            items = stats.data,
            clickable = ItemState.Clickable { onItemClick(it.item) },
            isScrollable = false
        )
    }
}
