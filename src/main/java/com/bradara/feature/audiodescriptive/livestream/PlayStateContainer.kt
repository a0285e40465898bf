/*
 * Contract for observable stream play state, held in a nullable StateFlow that methods move
 * between connecting, playing and cleared.
 */
package com.bradara.feature.audiodescriptive.livestream

import kotlinx.coroutines.flow.StateFlow

interface PlayStateContainer {
    val playState: StateFlow<PlayState?>

    /** Set state manually */
    fun setConnecting(streamId: String)

    suspend fun onPlay(streamId: String)

    suspend fun onConnect(streamId: String)

    suspend fun onStop()
}
