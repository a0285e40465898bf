/*
 * Clears loading by emitting false to the service's loading state.
 */
package com.bradara.feature.podcast.presentation

suspend fun AudioStreamService.stopLoading() {
    loadingState.emit(false)
}
