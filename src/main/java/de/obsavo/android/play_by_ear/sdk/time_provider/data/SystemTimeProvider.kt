package de.obsavo.android.play_by_ear.sdk.time_provider.data

/** The wall-clock time, in milliseconds since the epoch. */
internal class SystemTimeProvider {
    fun get(): Long = System.currentTimeMillis()
}
