/*
 * Bundles six values for one drawClipHighlight call and exposes them as a @Composable () -> Unit,
 * so the call can be handed to code that takes a content lambda.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Restart lambda that renders [drawClipHighlight] again with the captured arguments.
 */
class ProgressComposable(
    private val clipCornerRadius: Float,
    private val isPinned: Boolean,
    private val isDragging: Boolean,
    private val navigationBarColor: Color,
    private val progressColor: Color,
    private val modifier: Modifier
) : @Composable () -> Unit {

    /**
     * Renders [drawClipHighlight] with the captured parameters.
     */
    @Composable
    override fun invoke() {
        // Two names change at this call: progressColor feeds clipProgressColor and modifier feeds
        // highlightModifier; every other field passes through under its own name.
        drawClipHighlight(
            clipCornerRadius = clipCornerRadius,
            isPinned = isPinned,
            isDragging = isDragging,
            navigationBarColor = navigationBarColor,
            clipProgressColor = progressColor,
            highlightModifier = modifier
        )
    }
}
