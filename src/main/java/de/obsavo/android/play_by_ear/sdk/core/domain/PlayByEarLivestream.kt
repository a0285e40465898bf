/*
 * Public livestream model produced by toPlayByEarLivestream; it has no region.
 */
package de.obsavo.android.play_by_ear.sdk.core.domain

data class PlayByEarLivestream(
    val token: String,
    val streamerId: Long,
    val startTime: Long,
    val title: String,
    val language: PlayByEarLanguage,
    val listenerCount: Long,
    val matchId: String?,
)
