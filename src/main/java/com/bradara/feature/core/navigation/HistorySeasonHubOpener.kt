package com.bradara.feature.core.navigation

import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel

interface HistorySeasonHubOpener {
    /**
     * Opens the hub of the season from [seasonStartYear] to [seasonEndYear], with all seasons of
     * the competition to pick from.
     */
    fun openHistorySeasonHub(
        competitionId: String,
        seasonStartYear: Int,
        seasonEndYear: Int,
        allSeasons: List<HistorySeasonsPickerItemViewModel>
    )
}
