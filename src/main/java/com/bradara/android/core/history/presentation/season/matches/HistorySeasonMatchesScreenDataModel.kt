/*
 * Pairs a season year with the untyped item list the matches screen renders.
 */
package com.bradara.android.core.history.presentation.season.matches

internal data class HistorySeasonMatchesScreenDataModel(
    val seasonYear: Int,
    val data: MutableList<Any?>,
)
