/*
 * Keeps one Long, the time the last spot play finished, in SharedPreferences so it survives
 * restarts. lastPlayedId reads it and hasPlayed overwrites it, and both log the value.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.spot.data

import android.content.SharedPreferences
import de.obsavo.android.play_by_ear.sdk.livestream.spot.domain.SpotPlayStore
import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLog

internal class SharedPreferenceSpotPlayStore(
    private val sharedPreferences: SharedPreferences
) : SpotPlayStore {

    companion object {
        /**
         * The one key that both the getter and hasPlayed use.
         */
        const val SPOT_PLAY_STORE = "play_by_ear_last_spot_play_finished"
    }

    override val lastPlayedId: Long
        get() {
            // Yields -1 until hasPlayed has stored a value.
            val lastPlayed = sharedPreferences.getLong(SPOT_PLAY_STORE, -1)
            PlayByEarLog.log(
                tag = "SpotPlayStore",
                message = "Current saved time of last spot play finished is $lastPlayed."
            )

            return lastPlayed
        }

    override fun hasPlayed(time: Long): Boolean {
        PlayByEarLog.log(
            tag = "SpotPlayStore",
            message = "Updating time of last spot play finished to $time."
        )

        // commit writes synchronously and returns whether the write succeeded, and that result is
        // returned to the caller.
        return sharedPreferences
            .edit()
            .putLong(SPOT_PLAY_STORE, time)
            .commit()
    }
}
