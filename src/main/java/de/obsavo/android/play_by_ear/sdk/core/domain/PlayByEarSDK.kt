/*
 * Interface through which apps reach the connection, the loader, the livestream container and the
 * player factory; MainPlayByEarSDK assigns all four once, in its init.
 */
package de.obsavo.android.play_by_ear.sdk.core.domain

import de.obsavo.android.play_by_ear.sdk.connection.domain.PlayByEarConnection
import de.obsavo.android.play_by_ear.sdk.livestream.container.domain.PlayByEarLivestreamContainer
import de.obsavo.android.play_by_ear.sdk.livestream.loader.domain.PlayByEarLivestreamLoader
import de.obsavo.android.play_by_ear.sdk.livestream.player.domain.PlayByEarLivestreamPlayer

/**
 * The SDK's entry points; the implementations stay internal to the SDK.
 */
interface PlayByEarSDK {
    val connection: PlayByEarConnection
    val livestreamLoader: PlayByEarLivestreamLoader
    val livestreamContainer: PlayByEarLivestreamContainer
    val playerFactory: PlayByEarLivestreamPlayer.Factory
}
