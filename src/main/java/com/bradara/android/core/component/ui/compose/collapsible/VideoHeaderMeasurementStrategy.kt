package com.bradara.android.core.component.ui.compose.collapsible

import androidx.compose.ui.layout.Placeable

/**
 * An abstract class that defines a strategy for measuring and positioning a video header,
 * a content view, and a toolbar. It provides concrete implementations for portrait and
 * landscape modes to handle different layouts.
 */
abstract class VideoHeaderMeasurementStrategy {

    // The total height of the entire layout.
    var layoutHeight = 0

    // The vertical offset of the content view.
    var contentOffset = 0

    // The vertical offset of the toolbar.
    var toolbarOffset = 0

    // The top padding or inset.
    var topInset = 0

    /**
     * The core function that must be implemented by each concrete strategy.
     * This function defines how the individual placeables (composables) are measured and positioned.
     *
     * @param toolbarPlaceable The measured Placeable for the toolbar.
     * @param placeable The measured Placeable for the video player. This may be null in some scenarios.
     * @param contentPlaceable The measured Placeable for the main content view.
     */
    abstract fun measureLayout(toolbarPlaceable: Placeable, placeable: Placeable?, contentPlaceable: Placeable)

    /**
     * measureLayout overwrites the output fields above on each call, and they are read right after
     * it. All of them are 0 before the first call. orZero lives in the companion so subclasses can
     * call it on nullable heights without qualifying it.
     */
    companion object {
        /**
         * An extension function to return the integer value or 0 if it's null.
         */
        fun Int?.orZero() = this ?: 0
    }
}
