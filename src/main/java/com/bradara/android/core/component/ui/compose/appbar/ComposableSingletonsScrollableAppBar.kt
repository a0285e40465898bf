/*
 * Shared composable lambdas for the scrollable app bar. Two of them are row slots for content and
 * actions that draw nothing, and the third draws a back-arrow navigation icon.
 */
package com.bradara.android.core.component.ui.compose.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

val emptyRowContent: @Composable RowScope.() -> Unit = {}

val emptyActions: @Composable RowScope.() -> Unit = {}

/**
 * Draws the filled ArrowBack icon at 24dp with "back" as its content description, tinted with the
 * theme's neutral text01 color.
 */
val backNavigationIcon: @Composable () -> Unit = {
    Icon(
        Icons.Filled.ArrowBack,
        "back",
        Modifier.size(24.dp),
        UefaTheme.colors.neutral.text01
    )
}
