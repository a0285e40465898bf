/*
 * Passes its label, stock flag, spacing, modifier and two click callbacks straight to the shared
 * tab strip composable, adding no state or logic of its own.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Forwards its arguments to [ClipTabComposables.TabStrip].
 */
@Composable
fun TabRowContent(
    actionText: String,
    isInStock: Boolean,
    tabSpacing: Arrangement.Horizontal,
    modifier: androidx.compose.ui.Modifier,
    onShopNowClick: () -> Unit,
    onLearnMore: (Dp) -> Unit
) {
    // Arguments go by name, so their order does not depend on TabStrip's parameter order.
    ClipTabComposables.TabStrip(
        actionText = actionText,
        isInStock = isInStock,
        tabSpacing = tabSpacing,
        modifier = modifier,
        onShopNowClick = onShopNowClick,
        onLearnMore = onLearnMore
    )
}
