/*
 * Serializable holder pairing a numeric user id with a list of JsonLivestream entries.
 */
package de.obsavo.android.play_by_ear.sdk.client.main.data

import de.obsavo.android.play_by_ear.sdk.core.data.JsonLivestream
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails when either key is absent from the input.
 */
@Serializable
internal data class UserConnectData(
    val playByEarUserId: Long,
    val livestreams: List<JsonLivestream>
) {
    @Serializable
    data class Livestream(
        val id: Long,
        val title: String,
        val description: String
    )
}
