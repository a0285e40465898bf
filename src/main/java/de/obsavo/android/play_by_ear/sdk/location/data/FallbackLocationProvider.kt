package de.obsavo.android.play_by_ear.sdk.location.data

import de.obsavo.android.play_by_ear.sdk.location.domain.PlayByEarLocation
import de.obsavo.android.play_by_ear.sdk.location.domain.PlayByEarLocationProvider

/** Used when the app gives no location: the client connects without one. */
internal class FallbackLocationProvider : PlayByEarLocationProvider {
    override suspend fun getLocation(): PlayByEarLocation? = null
}
