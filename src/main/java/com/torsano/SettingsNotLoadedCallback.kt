package com.torsano

import com.torsano.domain.entities.StorytellerError

class SettingsNotLoadedCallback(private val onNotLoaded: (StorytellerError) -> Unit): (StorytellerError) -> Unit {
    override fun invoke(p1: StorytellerError) {
        // Forwards both the handler and the error to Storyteller.settingsNotLoaded.
        Storyteller.settingsNotLoaded(onNotLoaded, p1)
    }
}
