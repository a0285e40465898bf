package com.bradara.feature.podcast.presentation

import com.bradara.feature.podcast.components.AudioShowData

/**
 * Sends data as the command but publishes state, which may differ or be null.
 */
suspend fun AudioStreamService.updateStateWithData(data: AudioShowData?, state: AudioShowData?) {
    commandFlow.emit(data)
    audioShowState.emit(state)
}
