/*
 * Defers callbacks while loading; afterwards runs each at once, passing whether the state is
 * anything but error.
 */
package com.example.android.uamp.media.library

abstract class AbstractMusicSource : MusicSource {

    var state: Int = STATE_CREATED

    val pendingActions = mutableListOf<(success: Boolean) -> Unit>()

    /**
     * Returns false when the action was queued, true when it ran now.
     */
    fun performWhenReady(performAction: (success: Boolean) -> Unit) = if (state == STATE_CREATED || state == STATE_INITIALIZING) {
        pendingActions.add(performAction)
        false
    } else {
        performAction(state != STATE_ERROR)
        true
    }
}
