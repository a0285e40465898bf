/*
 * Maps the three player control slots to callbacks: primary rewinds, secondary toggles play and
 * pause, and tertiary goes forward. Each lambda calls into the shared callbacks object only when
 * it is invoked.
 */
package com.bradara.feature.podcast.presentation

import com.bradara.feature.podcast.components.IAudioStreamCardCallbacks

/**
 * Holds the user action callbacks for the player controls.
 */
class ControlsActions(val callbacks: IAudioStreamCardCallbacks) {
    val primaryAction: () -> Unit = {
        callbacks.onRewindClicked()
    }
    val secondaryAction: () -> Unit = {
        callbacks.onPlayPauseButtonClick()
    }
    val tertiaryAction: () -> Unit = {
        callbacks.onForwardClicked()
    }
}
