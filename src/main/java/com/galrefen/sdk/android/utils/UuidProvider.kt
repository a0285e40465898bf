package com.galrefen.sdk.android.utils

/**
 * The id of the current playback session: the source resolver sets it, and beacons send it as
 * their correlation id.
 */
internal object UuidProvider {
    @Volatile
    var uuid: String? = null
}
