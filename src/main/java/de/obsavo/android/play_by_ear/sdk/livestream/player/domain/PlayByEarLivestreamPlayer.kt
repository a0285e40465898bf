package de.obsavo.android.play_by_ear.sdk.livestream.player.domain

import android.app.Application
import kotlinx.coroutines.flow.StateFlow

/**
 * The central interface for playing Play By Ear livestreams.
 *
 * The livestream player is responsible for playing a single livestream.
 *
 * To play a livestream, call [PlayByEarLivestreamPlayer.Factory.create] and call
 * this created `Player`s [play] method and provide a livestream stream token.
 *
 * Lifecycle:
 * - See [PlayState] for possible states.
 * - Calling `play` triggers the connection flow.
 */
interface PlayByEarLivestreamPlayer {

    /**
     * Factory for creating new [PlayByEarLivestreamPlayer] instances.
     */
    interface Factory {

        /**
         * Creates a new [PlayByEarLivestreamPlayer] instance.
         *
         * @param application The Android [Application] context.
         * @return A new player (the SDK's is a MediasoupLivestreamPlayer).
         */
        fun create(application: Application): PlayByEarLivestreamPlayer

    }

    /**
     * Represents the state of the streaming player.
     *
     * - This state can be observed via [PlayByEarLivestreamPlayer.state].
     */
    sealed class PlayState {

        /**
         * The state of a newly created player.
         *
         * @see [PlayByEarLivestreamPlayer.state]
         */
        data object New : PlayState()

        /**
         * The player is trying to connect to the livestream.
         *
         * @param streamToken The streamToken used to connect to the livestream.
         * @see [PlayByEarLivestreamPlayer.state]
         */
        data class Connecting(val streamToken: String) : PlayState()

        /**
         * The player is playing the livestream.
         *
         * @see [PlayByEarLivestreamPlayer.state]
         */
        data class Playing(val streamToken: String) : PlayState()

        /**
         * The player was disconnected from the livestream.
         *
         * @see [PlayByEarLivestreamPlayer.state]
         */
        data class Disconnected(val streamToken: String) : PlayState()

        /**
         * The player failed.
         *
         * @param streamToken The streamToken used to connect to the livestream.
         * @see [PlayByEarLivestreamPlayer.state]
         */
        data class Failed(val streamToken: String) : PlayState()

        /**
         * The livestream player was closed.
         *
         * @see [PlayByEarLivestreamPlayer.state]
         */
        data object Closed : PlayState()

    }

    /**
     * Plays a livestream using the player.
     *
     * @param streamToken The stream token of the livestream to connect to.
     *
     */
    fun play(streamToken: String): Boolean

    /**
     * Stops the current playing of the livestream.
     */
    fun stop(): Boolean

    /**
     * Gets the current state of the player.
     *
     * The following code demonstrates how to observe changes in the `state` property:
     *
     * ```
     * livestreamPlayer.state.collect { state ->
     *     when (state) {
     *         is PlayState.New -> {}
     *         is PlayState.Connecting -> {}
     *         is PlayState.Playing -> {}
     *         is PlayState.Disconnected -> {}
     *         is PlayState.Failed -> {}
     *         is PlayState.Closed -> {}
     *     }
     * }
     * ```
     */
    val state: StateFlow<PlayState>

}
