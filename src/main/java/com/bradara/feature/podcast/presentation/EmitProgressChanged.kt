/*
 * Sets timePassed to position minus initialProgress, so 9000 and 2000 give 7000; with no current
 * show data, null is emitted.
 */
package com.bradara.feature.podcast.presentation

suspend fun AudioStreamService.emitProgressChanged(position: Long, initialProgress: Long) {
    val data = audioShowState.value?.copy(
        timePassed = position - initialProgress
    )
    audioShowState.emit(data)
}
