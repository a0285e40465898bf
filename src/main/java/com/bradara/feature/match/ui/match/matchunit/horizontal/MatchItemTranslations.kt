/*
 * Groups the eight display strings that match item composables take, held together as one data
 * class value.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

data class MatchItemTranslations(
    val noDataAvailable: String,
    val watchHighlights: String,
    val liveUpdates: String,
    val lineUps: String,
    val goal: String,
    val emptyMessage: String,
    val live: String,
    val watchLive: String
)
