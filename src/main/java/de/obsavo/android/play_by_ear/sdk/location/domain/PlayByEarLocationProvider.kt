package de.obsavo.android.play_by_ear.sdk.location.domain

/**
 * Gives the device's location, which the main client sends when it connects; null when there is
 * none.
 */
interface PlayByEarLocationProvider {
    suspend fun getLocation(): PlayByEarLocation?
}
