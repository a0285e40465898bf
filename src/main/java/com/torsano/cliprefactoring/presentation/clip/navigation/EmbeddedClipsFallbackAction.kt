/*
 * Fallback close action: closeClipAndTrack runs with the captured activity and screen state only
 * when no embedded clips state was supplied; otherwise invoking it does nothing.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import android.app.Activity
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

internal class EmbeddedClipsFallbackAction(
    val state: StorytellerEmbeddedClipsState?,
    val activity: Activity,
    val clipStateHolder: ClipScreenState
) : () -> Unit {
    override fun invoke() {
        if (this.state == null) {
            closeClipAndTrack(this.activity, this.clipStateHolder)
        }
    }
}
