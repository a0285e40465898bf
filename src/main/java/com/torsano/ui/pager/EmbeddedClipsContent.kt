/*
 * A Compose entry point that draws the embedded clips UI full-size, using the state object held by
 * the given StorytellerClipsFragment.
 */
package com.torsano.ui.pager

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClips

class EmbeddedClipsContent(
    private val fragment: StorytellerClipsFragment,
) {
    @Composable
    operator fun invoke() {
        // The state comes from the fragment, so it is not rebuilt by recomposition.
        StorytellerEmbeddedClips(
            state = fragment.embeddedState,
            modifier = Modifier.fillMaxSize()
        )
    }
}
