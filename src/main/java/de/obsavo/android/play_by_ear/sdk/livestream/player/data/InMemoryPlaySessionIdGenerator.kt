package de.obsavo.android.play_by_ear.sdk.livestream.player.data

import de.obsavo.android.play_by_ear.sdk.livestream.player.domain.PlaySessionIdGenerator

/**
 * Generates new play session ids.
 */
internal class InMemoryPlaySessionIdGenerator : PlaySessionIdGenerator {

}
