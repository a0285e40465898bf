package de.obsavo.android.play_by_ear.sdk.core.domain

/** What identifies the app to the Play by Ear server. */
data class PlayByEarSDKCredentials(val targetToken: String)
