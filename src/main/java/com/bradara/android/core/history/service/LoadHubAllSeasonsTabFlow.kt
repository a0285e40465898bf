package com.bradara.android.core.history.service

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits one list, then completes.
 */
internal fun loadHubAllSeasonsTab(
    service: HistoryService,
    context: Context,
): Flow<List<Any>> =
    flow {
        val sponsorViewModel = service.createLegacySponsorBarViewModel()
        val allSeasonCards = service.flattenToList(sponsorViewModel, service.loadSeasonPickerCards(context))

        // Runs after flattening, so position 3 counts the sponsor bar.
        service.insertSrpBanner(allSeasonCards, 3)
        emit(allSeasonCards)
    }
