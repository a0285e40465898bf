package com.torsano.ui.tv.videopager

import androidx.compose.runtime.DisposableEffectResult

/**
 * What TvPlayerControlsEffect leaves behind: the page's controls stay set while its clip is
 * composed and are dropped when it leaves, so the pager no longer acts on a released player.
 */
internal class ClipCacheEntry(private val controllerLambdas: ClipPageState) : DisposableEffectResult {
    override fun dispose() {
        controllerLambdas.controls = null
    }
}
