/*
 * Emits true to loadingState, the same first step as emitAudioDescriptiveStream.
 */
package com.bradara.feature.podcast.presentation

suspend fun AudioStreamService.emitLoadingOn() {
    loadingState.emit(true)
}
