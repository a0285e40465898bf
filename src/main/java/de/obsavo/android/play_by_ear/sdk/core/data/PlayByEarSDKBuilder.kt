package de.obsavo.android.play_by_ear.sdk.core.data

import android.content.SharedPreferences
import de.obsavo.android.play_by_ear.sdk.core.domain.PlayByEarSDK
import de.obsavo.android.play_by_ear.sdk.core.domain.PlayByEarSDKCredentials
import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLogger

/**
 * Builds the SDK; the preferences keep the user id and the time of the last spot play.
 */
class PlayByEarSDKBuilder(
    val credentials: PlayByEarSDKCredentials,
    private val preferences: SharedPreferences,
    val logger: PlayByEarLogger?,
) {
    fun build(): PlayByEarSDK = MainPlayByEarSDK(credentials, preferences, logger)
}
