package de.obsavo.android.play_by_ear.sdk.core.data

import android.content.SharedPreferences
import de.obsavo.android.play_by_ear.sdk.core.domain.PlayByEarSDKCredentials
import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLogger

/**
 * preferences has no val, so unlike the other arguments it is not kept.
 */
class PlayByEarSDKBuilder(
    val credentials: PlayByEarSDKCredentials,
    preferences: SharedPreferences,
    val logger: PlayByEarLogger?,
)
