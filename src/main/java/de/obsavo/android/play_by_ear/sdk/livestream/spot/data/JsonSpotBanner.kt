/*
 * Decodes a spot banner into a SpotBanner, where only websiteUrl may be null.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.spot.data

import de.obsavo.android.play_by_ear.sdk.livestream.spot.domain.SpotBanner
import kotlinx.serialization.Serializable

@Serializable
internal data class JsonSpotBanner(
    override val title: String,
    override val pictureUrl: String,
    override val websiteUrl: String?
) : SpotBanner
