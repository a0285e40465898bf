/*
 * Pairs a match id with a flag marking that match live.
 */
package com.bradara.feature.match.presentation.timeline

data class TimelineMatchData(
    val matchId: String,
    val isLive: Boolean
)
