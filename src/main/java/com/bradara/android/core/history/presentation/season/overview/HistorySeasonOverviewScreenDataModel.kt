/*
 * Pairs the loaded card items with the season year they were loaded for.
 */
package com.bradara.android.core.history.presentation.season.overview

internal data class HistorySeasonOverviewScreenDataModel(
    val seasonYear: Int,
    val data: ArrayList<Any?>
)
