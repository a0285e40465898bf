/*
 * Publishes data as show state first, then sends it as a command.
 */
package com.bradara.feature.podcast.presentation

import com.bradara.feature.podcast.components.AudioShowData

suspend fun AudioStreamService.updateAudioDescriptiveStreamState(data: AudioShowData) {
    audioShowState.emit(data)
    commandFlow.emit(data)
}
