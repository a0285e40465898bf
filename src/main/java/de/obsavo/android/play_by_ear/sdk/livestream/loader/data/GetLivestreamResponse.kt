/*
 * Decoded reply to GetLivestreamRequest, whose JSON livestreams the loader hands straight to the
 * container.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.loader.data

import de.obsavo.android.play_by_ear.sdk.core.data.JsonLivestream
import kotlinx.serialization.Serializable

@Serializable
data class GetLivestreamResponse(
    val livestreams: List<JsonLivestream>
)
