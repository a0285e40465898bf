/*
 * Stream play states: connecting to a given stream id, or playing.
 */
package com.bradara.feature.audiodescriptive.livestream

sealed class PlayState {
    class Connecting(@Suppress("UnusedPrivateProperty") val streamId: String) : PlayState()
    class Playing : PlayState()
}
