package de.obsavo.android.play_by_ear.sdk.client.listener

import de.obsavo.android.play_by_ear.sdk.livestream.spot.data.JsonLivestreamSpotConfig
import kotlinx.serialization.Serializable

/**
 * @param spotConfig The config of the livestream spot.
 *
 */
@Serializable
internal data class ListenerConnectData(
    val spotConfig: JsonLivestreamSpotConfig? = null
)
