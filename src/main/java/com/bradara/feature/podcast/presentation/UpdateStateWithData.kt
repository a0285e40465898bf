package com.bradara.feature.podcast.presentation

import com.bradara.feature.podcast.components.AudioShowData
import kotlin.jvm.internal.Ref

/**
 * Sends data as the command but publishes stateRef.element, which may differ or be null.
 */
suspend fun AudioStreamService.updateStateWithData(data: AudioShowData, stateRef: Ref.ObjectRef<AudioShowData?>) {
    commandFlow.emit(data)
    audioShowState.emit(stateRef.element)
}
