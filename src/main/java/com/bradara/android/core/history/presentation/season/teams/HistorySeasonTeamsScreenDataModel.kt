/*
 * Clubs-tab entries, tagged with the season year they were loaded for.
 */
package com.bradara.android.core.history.presentation.season.teams

data class HistorySeasonTeamsScreenDataModel(
    val seasonYear: Int,
    val data: List<Any>,
)
