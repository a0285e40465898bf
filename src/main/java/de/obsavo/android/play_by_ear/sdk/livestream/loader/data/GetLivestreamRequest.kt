/*
 * Serializable request with no payload, whose path defaults to the get-livestreams endpoint.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.loader.data

import de.obsavo.android.play_by_ear.sdk.communication.request.domain.Request
import kotlinx.serialization.Serializable

@Serializable
internal class GetLivestreamRequest(
    override val path: String = "v1/get-livestreams"
) : Request
