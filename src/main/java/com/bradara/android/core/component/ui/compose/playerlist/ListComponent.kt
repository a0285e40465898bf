/*
 * Draws a top-aligned column with one ListItemWithOptions row per item, in list order. Every row
 * gets the same click handler, enabled flag and placeholder drawable. Rows are separated by
 * dividers, with an optional divider after the last row.
 */
package com.bradara.android.core.component.ui.compose.playerlist

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.euro2016.R

@Composable
fun <T: ListItemModel> ListComponent(
    modifier: Modifier,
    items: List<T>,
    itemsState: ItemState.Clickable<T>,
    showLastDivider: Boolean,
    isEnabled: Boolean = true,
    @DrawableRes placeholder: Int = R.drawable.placeholder_person_rounded) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        items.forEachIndexed { index, item ->
            ListItemWithOptions(
                Modifier,
                item,
                itemsState,
                isEnabled,
                false,
                index.toString(),
                placeholder
            )
            // A divider follows every row except the last, which gets one only when
            // showLastDivider is set; for example, 3 items give 2 dividers, or 3 with the flag.
            if(index != items.lastIndex || showLastDivider) Divider()
        }
    }
}
