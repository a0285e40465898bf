package de.obsavo.android.play_by_ear.sdk.connection.domain

/**
 * The app's connection to Play by Ear: while connected, the livestreams stay up to date.
 */
interface PlayByEarConnection {
    /** True once the server confirmed the user. */
    suspend fun connect(): Boolean

    suspend fun disconnect(): Boolean
}
