/*
 * Passes the clip event holder to the embedded clips state when one was given; with a null state
 * the suspend call does nothing.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

internal class SetClipStateHolderAction(
    val state: StorytellerEmbeddedClipsState?,
    val clipStateHolder: ClipEventHolder
) {
    suspend operator fun invoke() {
        this.state?.setClipStateHolder(this.clipStateHolder)
    }
}
