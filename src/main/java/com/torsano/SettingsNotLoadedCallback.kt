/*
 * Passes onNotLoaded together with the received error to Storyteller.settingsNotLoaded instead of
 * calling it directly.
 */
package com.torsano

import com.torsano.domain.entities.StorytellerError

class SettingsNotLoadedCallback(private val onNotLoaded: (StorytellerError) -> Unit): (StorytellerError) -> Unit {
    override fun invoke(error: StorytellerError) {
        Storyteller.settingsNotLoaded(onNotLoaded, error)
    }
}
