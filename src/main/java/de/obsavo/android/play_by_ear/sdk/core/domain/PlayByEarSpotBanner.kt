/*
 * Banner data attached to a spot; websiteUrl may be null.
 */
package de.obsavo.android.play_by_ear.sdk.core.domain

data class PlayByEarSpotBanner(
    val title: String,
    val pictureUrl: String,
    val websiteUrl: String?,
)
