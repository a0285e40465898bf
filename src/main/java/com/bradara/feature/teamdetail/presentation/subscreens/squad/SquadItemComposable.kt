/*
 * Returns a lambda that, only when invoked inside composition, draws one section from a
 * title-and-item pair shaped like SquadState.coachData: title, item and divider stacked in a
 * start-aligned column with medium horizontal padding.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.squad

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.android.core.component.ui.compose.playerlist.ItemState
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.android.core.component.ui.compose.playerlist.ListItemWithOptions
import com.bradara.feature.core.panenka.compose.UefaTheme

/** Section content: the section title followed by its single list item. */
internal fun squadItemComposable(itemData: Pair<String, ListItemModel>): @Composable () -> Unit = {
    val title = itemData.first
    val playerData = itemData.second
    Column(
        modifier = Modifier
            .padding(horizontal = UefaTheme.sizes.spacing.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Medium space above and extra-small space below keep the title closer to its own item
        // than to the previous section.
        SectionTitle(
            modifier = Modifier
                .padding(
                    top = UefaTheme.sizes.spacing.m,
                    bottom = UefaTheme.sizes.spacing.xs
                )
                .wrapContentHeight(),
            title = title
        )
        // This call passes no click callback and uses ItemState.NoAction, with the item's icon
        // shown.
        ListItemWithOptions(
            modifier = Modifier,
            model = playerData,
            state = ItemState.NoAction<ListItemModel>(),
            showIcon = true
        )
        // The trailing divider separates this section from whatever is stacked after it.
        Divider()
    }
}
