/*
 * Passes onLoaded to Storyteller.settingsLoaded instead of calling it directly.
 */
package com.torsano

class SettingsLoadedCallback(private val onLoaded: () -> Unit): () -> Unit {
    override fun invoke() {
        Storyteller.settingsLoaded(onLoaded)
    }
}
