package de.obsavo.android.play_by_ear.sdk.client.main.data

import kotlinx.serialization.Serializable

@Serializable
internal data class UserConnectData(
    val playByEarUserId: Long,
    val livestreams: List<Livestream>
) {
    @Serializable
    data class Livestream(
        val id: Long,
        val title: String,
        val description: String
    )
}
