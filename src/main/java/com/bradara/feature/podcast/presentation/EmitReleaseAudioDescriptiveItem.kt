/*
 * Clears audioShowState, then commandFlow, by emitting null to each.
 */
package com.bradara.feature.podcast.presentation

suspend fun AudioStreamService.emitReleaseAudioDescriptiveItem() {
    audioShowState.emit(null)
    commandFlow.emit(null)
}
