/*
 * Location value readable anywhere but constructible only inside this module.
 */
package de.obsavo.android.play_by_ear.sdk.location.domain

data class PlayByEarLocation internal constructor(
    val latitude: Double,
    val longitude: Double,
)
