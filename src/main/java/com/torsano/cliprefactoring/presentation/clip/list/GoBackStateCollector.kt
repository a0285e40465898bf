/*
 * Signals a load start, then collects the embedded go-back state through a Differ wrapping the
 * back action, suspending while the flow runs; with no embedded state, it returns at once.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListBackAction
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

internal class GoBackStateCollector(
    private val embeddedState: StorytellerEmbeddedClipsState?,
    private val navigator: ClipListBackAction
) {
    suspend fun collectGoBackState() {
        embeddedState?.listener?.onDataLoadStarted()
        embeddedState?.goBackState?.collect(Differ(navigator))
    }
}
