package com.bradara.android.core.component.ui.compose.collapsible

import androidx.compose.ui.layout.Placeable

/**
 * A strategy class for measuring and positioning UI components in a landscape video layout. This class implements
 * the abstract [VideoHeaderMeasurementStrategy] methods to handle the layout of a toolbar, a video player,
 * and a content view.
 *
 * @param topInset2 The total top inset value (e.g., status bar height + app bar height).
 * @param bottomInset The bottom padding value.
 * @param collapseDistance The maximum distance by which the toolbar can be collapsed.
 * @param gap The vertical gap between different components.
 * @param progress The current progress of the collapsing animation (from 0.0 to 1.0).
 * @param expanded A boolean indicating whether the content view is expanded.
 */
class LandscapeVideoStrategy(
    private val topInset2: Int,
    private val bottomInset: Int,
    private val collapseDistance: Int,
    private val gap: Int,
    private val progress: Float,
    private val expanded: Boolean
) : VideoHeaderMeasurementStrategy() {
    /**
     * Example: toolbar 56, video 200, topInset2 24, content 1000, bottomInset 100, gap 16,
     * progress 0.5, collapseDistance 300. This gives minVideoPlayerHeight 224, layoutHeight 1240
     * and contentOffset 300. When expanded, the values are 790 and 750. toolbarOffset is -76.
     */
    override fun measureLayout(
        toolbarPlaceable: Placeable,
        placeable: Placeable?,
        contentPlaceable: Placeable
    ) {
        val constrainHeight = contentPlaceable.height - bottomInset
        val imageHeight = placeable?.height ?: 0
        val videoPlayerHeight = imageHeight + topInset2
        // Without a video, the toolbar height still reserves the top area.
        val minVideoPlayerHeight = maxOf(videoPlayerHeight, toolbarPlaceable.height)
        layoutHeight = minVideoPlayerHeight + contentPlaceable.height + gap
        contentOffset = minVideoPlayerHeight + bottomInset - topInset2
        if (expanded) {
            layoutHeight = (minVideoPlayerHeight + (1f - progress) * constrainHeight + bottomInset + gap).toInt()
            contentOffset = layoutHeight - gap - topInset2
        }
        topInset = topInset2
        // collapseDistance must not be negative, or coerceIn throws on an empty range.
        toolbarOffset = ((minVideoPlayerHeight - progress * constrainHeight).toInt()).coerceIn(minVideoPlayerHeight - collapseDistance, minVideoPlayerHeight)
    }
}
