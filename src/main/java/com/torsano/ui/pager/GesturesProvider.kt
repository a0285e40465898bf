/*
 * Creates a new touch gesture handler on each call, bound to the fragment's root view and logging
 * service; requireView throws if no view exists yet.
 */
package com.torsano.ui.pager

import com.torsano.ui.pager.gestures.TouchGestureHandler

internal class GesturesProvider(private val fragment: StoryFragment) : () -> TouchGestureHandler {
    override fun invoke(): TouchGestureHandler {
        return TouchGestureHandler(
            view = fragment.requireView(),
            logger = fragment.loggingService
        )
    }
}
