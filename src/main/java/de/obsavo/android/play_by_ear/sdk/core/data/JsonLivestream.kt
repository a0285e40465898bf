package de.obsavo.android.play_by_ear.sdk.core.data

import de.obsavo.android.play_by_ear.sdk.core.domain.Livestream
import kotlinx.serialization.Serializable

/** A livestream as the server sends it in pushes and responses. */
@Serializable
data class JsonLivestream(
    override val token: String,
    override val startTime: Long,
    override val title: String,
    override val region: JsonRegion,
    override val language: JsonLanguage,
    override val listenerCount: Long,
    override val streamerId: Long,
    override val matchId: String? = null,
) : Livestream
