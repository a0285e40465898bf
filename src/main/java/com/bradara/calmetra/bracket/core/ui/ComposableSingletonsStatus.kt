/*
 * Holds a shared composable lambda that lays out Status items in a gray column with 8 dp padding
 * and 8 dp gaps, centered horizontally.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.theme.custom
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

object ComposableSingletonsStatus {

    internal val lambda: @Composable ((String) -> Unit) -> Unit = {
        Column(
            modifier = Modifier
                .background(color = Color.Gray, shape = RectangleShape)
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The first Status is built with 40 dp and the custom group status background color,
            // and it comes before any StatusType items.
            Status(
                40.dp,
                color = Theme.colors.custom().groupStatusBackground
            )
            // Then there is one Status per StatusType entry, in declaration order, so adding an
            // entry adds an item here.
            StatusType.entries.forEach { type ->
                Status(score = type)
            }
        }
    }

}
