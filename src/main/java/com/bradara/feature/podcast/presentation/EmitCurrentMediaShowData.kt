/*
 * Publishes the given show data, or null, to audioShowState unchanged.
 */
package com.bradara.feature.podcast.presentation

import com.bradara.feature.podcast.components.AudioShowData

suspend fun AudioStreamService.emitCurrentMediaShowData(current: AudioShowData?) {
    audioShowState.emit(current)
}
