/*
 * Emits a single list for the all-seasons tab: the sponsor bar view model and the season picker
 * cards are flattened together, then passed to insertSrpBanner with 3.
 */
package com.bradara.android.core.history.service

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun HistoryService.loadHubAllSeasonsTab(
    context: Context,
): Flow<List<Any>> =
    flow {
        val sponsorViewModel = createLegacySponsorBarViewModel()
        val allSeasonCards = flattenToList(sponsorViewModel, loadSeasonPickerCards(context))

        insertSrpBanner(allSeasonCards, 3)
        emit(allSeasonCards)
    }
