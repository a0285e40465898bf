/*
 * Contract for the fixtures-and-results view model. The list reads a paging state flow from it,
 * and the UI reports user actions back through its callbacks: item, team, draw and match
 * selection, retry, refresh, scrolling, date-header changes and section expansion.
 */
package com.bradara.feature.match.presentation.matches

import com.bradara.feature.common.datamodels.suspended.SuspendedTeamInfo
import com.bradara.feature.draw.ui.DrawUIState
import com.bradara.feature.match.ui.match.data.Header
import com.bradara.feature.match.ui.match.data.Item
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.match.ui.match.data.MatchesPagingState
import kotlinx.coroutines.flow.MutableStateFlow

interface IFixturesAndResultsViewModel {
    /**
     * Exposed as a MutableStateFlow, so any holder of the interface can write the paging state,
     * not only the implementing class.
     */
    val data: MutableStateFlow<MatchesPagingState>

    fun onRetry()
    fun onMatchSelected(match: MatchItem)

    fun onTeamSelected(teamId: String)

    fun onSuspendedTeamSelected(teamInfo: SuspendedTeamInfo, source: String)

    fun onDrawSelected(lastUpdate: String, drawStatus: DrawUIState, uefaUrl: String)

    fun onItemSelected(item: Item)

    fun onItemShared(item: Item)

    fun onItemLongPressed(item: Item)

    fun onTabScrolled(distance: Int)

    fun onRefresh()
    /**
     * MatchesScreenCallback forwards its parameter here, cast to a DateHeader, when it is built
     * with index 0.
     */
    fun onDateHeaderChanged(dateHeader: Header.DateHeader)
    fun onSectionToggled(sectionId: String)
    /**
     * Queried by section id, the same id that onSectionToggled receives.
     */
    fun isExpanded(sectionId: String): Boolean
}
