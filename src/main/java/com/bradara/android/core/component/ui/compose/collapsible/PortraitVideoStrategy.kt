package com.bradara.android.core.component.ui.compose.collapsible

import androidx.compose.ui.layout.Placeable

/**
 * A strategy class for the main content screen that combines a collapsing toolbar,
 * an optional video player, and a content area. This strategy defines how these three
 * components are measured and positioned relative to each other.
 *
 * @param topInset3 The top padding of the screen, accounting for status bars, etc.
 * @param bottomInset The bottom padding of the screen.
 * @param collapseDistance The maximum distance the toolbar can be collapsed.
 * @param gap The space between different components.
 * @param progress The current scroll progress of the collapsing animation (from 0.0 to 1.0).
 * @param expanded A boolean indicating whether the content area is expanded or collapsed.
 */
class PortraitVideoStrategy(
    private val topInset3: Int,
    private val bottomInset: Int,
    private val collapseDistance: Int,
    private val gap: Int,
    private val progress: Float,
    private val expanded: Boolean
) : VideoHeaderMeasurementStrategy() {
    /**
     * Example: width 1080, a video 607 high, topInset3 24, content 1000, bottomInset 100, gap 16,
     * progress 0.5, collapseDistance 300. Collapsed, this gives layoutHeight 2390 and
     * contentOffset 707. Expanded, it gives 1197 and 1157. toolbarOffset is 331.
     */
    override fun measureLayout(
        toolbarPlaceable: Placeable,
        placeable: Placeable?,
        contentPlaceable: Placeable
    ) {
        // Calculate the height of the video player placeable (if it exists).
        val placeableHeight = if (placeable != null) (placeable.width * (9f / 16f)).toInt() else 0

        // Calculate a maximum height for the video part (5/4 of the width, at least the 16:9 height).
        val maxVideoPlayerHeight = placeable?.let { (it.width * 5 / 4f).toInt() }.orZero()
            .takeIf { it >= placeableHeight }
            ?: placeableHeight

        // The height to be scrolled. This is the height of the content minus the bottom inset.
        val constrainHeight = contentPlaceable.height - bottomInset

        // The height of the top part of the layout (before the content).
        val minHeight = if (placeable != null) 0 else toolbarPlaceable.height
        // With a video present, the toolbar takes no space of its own here. The top area is the
        // inset plus the video height.
        val minVideoPlayerHeight = (minHeight + topInset3)

        // When not expanded, the layout reserves the 5:4 maximum height but offsets content by the
        // 16:9 height. When expanded, it uses the video's measured height instead.
        layoutHeight = minVideoPlayerHeight + maxVideoPlayerHeight + contentPlaceable.height + gap
        contentOffset = placeableHeight + minVideoPlayerHeight + bottomInset - topInset3

        // If expanded, the content position follows the collapse progress
        if (expanded) {
            // change the layoutHeight from max to the height of the content
            layoutHeight = (minVideoPlayerHeight + (1f - progress) * constrainHeight + placeable?.height.orZero() + bottomInset + gap).toInt()
            // change the contentOffset to the initial offset height due to changed layout height
            contentOffset = layoutHeight - gap - topInset3
        }

        topInset = topInset3
        // This works as in landscape but sits below the measured video height. collapseDistance
        // must not be negative, or coerceIn throws.
        toolbarOffset = (
                (placeable?.height.orZero() + minVideoPlayerHeight - progress * constrainHeight).toInt()
                    .coerceIn(placeable?.height.orZero() + minVideoPlayerHeight - collapseDistance, placeable?.height.orZero() + minVideoPlayerHeight)
                )
    }
}
