/*
 * Returns true only when active and visible, with none of paused, finished or error set.
 */
package com.torsano.ui.pager.pages

class PlaybackFlagsCombiner {
    suspend operator fun invoke(paused: Boolean, active: Boolean, visible: Boolean,
                                 finished: Boolean, error: Boolean): Boolean {
        return active && !paused && visible && !finished && !error
    }
}
