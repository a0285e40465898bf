/*
 * Applies a match wrapper update and then rebuilds the sorted list. Each step runs in its own IO
 * context with exceptionHandler, and the second starts only after the first finishes.
 */
package com.bradara.android.core.ui.matches.data

import com.bradara.android.core.helper.MatchWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FixturesAndResultScreenDataContainer.onMatchWrapperUpdated(
    wrapper: MatchWrapper
) {
    withContext(Dispatchers.IO + exceptionHandler) {
        updateMatchUnitWith(wrapper)
    }
    withContext(Dispatchers.IO + exceptionHandler) {
        splitAndSortMatches()
    }
}
