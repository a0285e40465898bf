package de.obsavo.android.play_by_ear.sdk.core.domain

import de.obsavo.android.play_by_ear.sdk.connection.data.DefaultPlayByEarConnection
import de.obsavo.android.play_by_ear.sdk.livestream.container.data.DefaultPlayByEarLivestreamContainer
import de.obsavo.android.play_by_ear.sdk.livestream.loader.domain.PlayByEarLivestreamLoader
import de.obsavo.android.play_by_ear.sdk.livestream.player.data.MediasoupLivestreamPlayer

/**
 * Every member except the loader is a concrete type, so callers depend on those implementations
 * directly.
 */
interface PlayByEarSDK {
    val connection: DefaultPlayByEarConnection
    val livestreamLoader: PlayByEarLivestreamLoader
    val livestreamContainer: DefaultPlayByEarLivestreamContainer
    val playerFactory: MediasoupLivestreamPlayer.Factory
}
