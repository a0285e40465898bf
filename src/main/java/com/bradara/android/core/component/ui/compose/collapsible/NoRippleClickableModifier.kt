/*
 * Builds a ripple-free click modifier that picks between two callbacks by the expanded flag it was
 * constructed with.
 */
package com.bradara.android.core.component.ui.compose.collapsible

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class NoRippleClickableModifier(
    private val enabled: Boolean,
    private val expanded: Boolean,
    private val onExpand: () -> Unit,
    private val onCollapse: () -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembered per call site, so the same source survives recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        // Expanded is fixed at construction, so a fresh instance is needed for each state.
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClickLabel = null,
            onClick = { if (expanded) onExpand() else onCollapse() },
        )
    }
}
