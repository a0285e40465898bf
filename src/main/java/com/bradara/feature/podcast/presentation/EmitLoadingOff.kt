/*
 * Emits false to loadingState; emitCloseButtonClick has the same effect.
 */
package com.bradara.feature.podcast.presentation

suspend fun AudioStreamService.emitLoadingOff() {
    loadingState.emit(false)
}
