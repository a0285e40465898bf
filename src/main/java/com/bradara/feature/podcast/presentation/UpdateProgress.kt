/*
 * Updates the current show state's progress and elapsed time from the playback position.
 */
package com.bradara.feature.podcast.presentation

import com.bradara.feature.podcast.components.AudioShowData

suspend fun AudioStreamService.updateProgress(position: Long, duration: Long) {
    // A null state stays null, and a zero duration gives non-finite progress.
    audioShowState.emit(
        audioShowState.value?.copy(
            progress = position.toFloat() / duration,
            timePassed = position
        )
    )
}
