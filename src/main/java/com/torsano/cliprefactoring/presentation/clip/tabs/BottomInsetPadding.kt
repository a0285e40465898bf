/*
 * Turns a modifier into one padded at the bottom by the current bottom inset held in the embedded
 * clips state.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.layout.padding
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

/**
 * Applies bottom inset padding to the tab container.
 */
class BottomInsetPadding(
    private val config: StorytellerEmbeddedClipsState?
) : (androidx.compose.ui.Modifier) -> androidx.compose.ui.Modifier {
    override fun invoke(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier {
        // Config must be non-null here, since the !! throws otherwise; the inset value is read
        // fresh on every call.
        return modifier.padding(bottom = config!!.bottomInsetState.value)
    }
}
