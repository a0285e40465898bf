/*
 * Wraps the Material 3 secondary tab rows with shared styling, picking a fixed or scrollable row
 * from tabCount. Both variants draw on a transparent container, inherit the surrounding content
 * colour and drop the divider.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun TabRow(
    tabCount: Int,
    selectedTab: Int,
    tabs: @Composable () -> Unit,
) {
    // More than four tabs switch to a scrollable row
    if (tabCount > 4) {
        // Zero edge padding keeps the first tab flush with the start; a tabCount of 5 lands here,
        // while 4 uses the fixed row below.
        SecondaryScrollableTabRow(
            selectedTabIndex = selectedTab,
            containerColor = Color.Transparent,
            contentColor = LocalContentColor.current,
            edgePadding = 0.dp,
            indicator = { Indicator(selectedTab) },
            divider = {},
            tabs = tabs,
        )
    } else {
        SecondaryTabRow(
            selectedTabIndex = selectedTab,
            containerColor = Color.Transparent,
            contentColor = LocalContentColor.current,
            indicator = { Indicator(selectedTab) },
            divider = {},
            tabs = tabs,
        )
    }
}
