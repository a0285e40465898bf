/*
 * Opens the season hub for one competition and season range, passing the full season list to the
 * fragment builder and attaching the result through the navigator.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySeasonsPickerItemViewModelImpl
import com.bradara.feature.core.navigation.HistorySeasonHubOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.history.HistorySeasonHubFragmentBuilder

class HistorySeasonHubOpenerImpl @Inject constructor(
    val navigator: Navigator
) : HistorySeasonHubOpener {
    override fun openHistorySeasonHub(
        competitionId: String,
        seasonStartYear: Int,
        seasonEndYear: Int,
        allSeasons: List<HistorySeasonsPickerItemViewModel>
    ) {
        val historySeasonHubFragment = HistorySeasonHubFragmentBuilder(
            allSeasons.map { it as HistorySeasonsPickerItemViewModelImpl } as ArrayList<HistorySeasonsPickerItemViewModelImpl>,
            competitionId, seasonStartYear, seasonEndYear
        )
            .build()

        // A new fragment is built and attached on each call.
        navigator.attachFragment(
            fragment = historySeasonHubFragment
        )
    }
}
