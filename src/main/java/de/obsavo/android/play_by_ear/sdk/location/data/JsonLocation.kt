/*
 * Serializable latitude and longitude pair.
 */
package de.obsavo.android.play_by_ear.sdk.location.data

import kotlinx.serialization.Serializable

@Serializable
internal data class JsonLocation(
    val latitude: Double,
    val longitude: Double,
) {
    /**
     * Without arguments, both coordinates are 0.0.
     */
    constructor() : this(0.0, 0.0)
}
