/*
 * Decodes a group id together with its list of JsonSpot entries as a SpotGroup.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.spot.data

import de.obsavo.android.play_by_ear.sdk.livestream.spot.domain.SpotGroup
import kotlinx.serialization.Serializable

@Serializable
internal data class JsonSpotGroup(
    override val id: Long,
    override val spots: List<JsonSpot>
) : SpotGroup
