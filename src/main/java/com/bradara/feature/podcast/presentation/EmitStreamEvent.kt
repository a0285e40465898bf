/*
 * Emits true to streamEventFlow on every call; the emitted value never varies.
 */
package com.bradara.feature.podcast.presentation

suspend fun AudioStreamService.emitStreamEvent() {
    streamEventFlow.emit(true)
}
