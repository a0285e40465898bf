/*
 * Forwards a click to the subtitle action only when at least 1000 ms have passed since the last
 * accepted click.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.runtime.MutableLongState

internal class DebouncedClickLambda(
    private val lastClickTime: MutableLongState, private val onClick: SubtitleAction
) : Function0<Unit> {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime.longValue >= 1000) { // Ignore clicks within 1000ms
            // Only accepted clicks move the window, so ignored taps never push it back.
            lastClickTime.longValue = currentTime
            onClick.onClick()
        }
    }
}
