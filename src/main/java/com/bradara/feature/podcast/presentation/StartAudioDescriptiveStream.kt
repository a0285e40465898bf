/*
 * Emits the given show data onto the service's command flow.
 */
package com.bradara.feature.podcast.presentation

import com.bradara.feature.podcast.components.AudioShowData

suspend fun AudioStreamService.startAudioDescriptiveStream(data: AudioShowData) {
    commandFlow.emit(data)
}
