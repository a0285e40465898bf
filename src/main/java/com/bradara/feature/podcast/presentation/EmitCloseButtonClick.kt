/*
 * Emits false to loadingState, the same effect as emitLoadingOff.
 */
package com.bradara.feature.podcast.presentation

suspend fun AudioStreamService.emitCloseButtonClick() {
    loadingState.emit(false)
}
