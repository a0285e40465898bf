/*
 * Holds one stream play state in a StateFlow that starts as null. setConnecting writes it at once,
 * while onConnect, onPlay and onStop write it after switching to the IO dispatcher. Readers
 * observe it through playState.
 */
package com.bradara.feature.audiodescriptive.livestream

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class MainPlayStateContainer : PlayStateContainer {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Null means nothing is connecting or playing. It is the starting value, and onStop restores
     * it.
     */
    private val mutableState: MutableStateFlow<PlayState?> = MutableStateFlow(null)

    override val playState: StateFlow<PlayState?> = mutableState.asStateFlow()

    override suspend fun onStop() {
        withContext(ioDispatcher) {
            mutableState.value = null
        }
    }

    /**
     * This write is not a suspend call, so a caller can set Connecting at once without a
     * coroutine.
     */
    override fun setConnecting(streamId: String) {
        mutableState.value = PlayState.Connecting(streamId = streamId)
    }

    override suspend fun onPlay(streamId: String) {
        withContext(ioDispatcher) {
            // Playing holds no stream id, so readers can't tell from this state which stream is
            // playing.
            mutableState.value = PlayState.Playing()
        }
    }

    override suspend fun onConnect(streamId: String) {
        withContext(ioDispatcher) {
            mutableState.value = PlayState.Connecting(streamId = streamId)
        }
    }
}
