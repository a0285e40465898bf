/*
 * Emits false to bufferingState and leaves audioShowState and loadingState untouched.
 */
package com.bradara.feature.podcast.presentation

suspend fun AudioStreamService.emitResetMusicService() {
    bufferingState.emit(false)
}
