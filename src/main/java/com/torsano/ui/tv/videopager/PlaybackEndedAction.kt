/*
 * Calls onPlaybackEnded only while the page is active; inactive pages ignore playback ending.
 */
package com.torsano.ui.tv.videopager

internal class PlaybackEndedAction(
    private val stateHolder: ClipPageState,
    private val onPlaybackEnded: ClipAdvanceLambda,
) : () -> Unit {
    override fun invoke() {
        if (stateHolder.isActive) {
            onPlaybackEnded.invoke()
        }
    }
}
