package com.bradara.feature.match.presentation.bracket

import com.bradara.feature.match.ui.data.MatchUnitUiModel
import kotlinx.coroutines.flow.Flow

/**
 * Each emission is one refreshed match unit, merged into the bracket by id.
 */
interface IMatchPollingService {
    fun subscribeAllMatches(): Flow<MatchUnitUiModel>
}
