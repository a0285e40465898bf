/*
 * Public spot model with an optional banner, a duration and an audio URL.
 */
package de.obsavo.android.play_by_ear.sdk.core.domain

data class PlayByEarSpot(
    val id: Long,
    val name: String,
    val banner: PlayByEarSpotBanner?,
    val duration: Long,
    val audioUrl: String
)
