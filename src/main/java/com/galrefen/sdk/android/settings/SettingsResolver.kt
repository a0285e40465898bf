package com.galrefen.sdk.android.settings

/**
 * Resolves the player's settings for the SDK's realm; a player is built from them.
 */
interface SettingsResolver {

    /** Hears the resolved settings, or why they could not be had. */
    interface Result {
        fun onSettingsResolved(settings: PlayerSettings)

        fun onError(throwable: Throwable)
    }
}
