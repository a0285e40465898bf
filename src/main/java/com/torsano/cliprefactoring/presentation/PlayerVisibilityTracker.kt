package com.torsano.cliprefactoring.presentation

import com.torsano.Storyteller
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Counts the clip player screens that are open; the SDK's one instance is shared by every clips
 * screen, and the player counts as visible while the count is above zero.
 */
@Singleton
class PlayerVisibilityTracker @Inject constructor() {
    val count = AtomicInteger(0)

    fun onPlayerScreenOpened() {
        // The player is reported visible unless the new count is zero, which happens only when the
        // count was -1.
        Storyteller.setPlayerVisible(count.incrementAndGet() != 0)
    }
}
