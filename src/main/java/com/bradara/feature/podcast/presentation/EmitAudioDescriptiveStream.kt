/*
 * Turns loading on, then publishes the given show data to audioShowState, in that order.
 */
package com.bradara.feature.podcast.presentation

import com.bradara.feature.podcast.components.AudioShowData

suspend fun AudioStreamService.emitAudioDescriptiveStream(
    showData: AudioShowData,
) {
    loadingState.emit(true)
    audioShowState.emit(showData)
}
