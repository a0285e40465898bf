/*
 * Holds the winners tab's list of mixed, untyped screen items.
 */
package com.bradara.android.core.history.presentation.hub.winners

internal data class HistoryWinnersScreenDataModel(
    val data: List<Any>,
)
