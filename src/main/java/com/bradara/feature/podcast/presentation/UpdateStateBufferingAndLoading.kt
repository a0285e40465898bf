/*
 * Marks the service as buffering, then clears its loading flag.
 */
package com.bradara.feature.podcast.presentation

suspend fun AudioStreamService.updateStateBufferingAndLoading() {
    bufferingState.emit(true)
    loadingState.emit(false)
}
