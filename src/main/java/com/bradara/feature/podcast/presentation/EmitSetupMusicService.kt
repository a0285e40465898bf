/*
 * Publishes the given show data to audioShowState without touching loadingState.
 */
package com.bradara.feature.podcast.presentation

import com.bradara.feature.podcast.components.AudioShowData

suspend fun AudioStreamService.emitSetupMusicService(showData: AudioShowData) {
    audioShowState.emit(showData)
}
