/*
 * Defines the two row kinds in the event companion matches list: a group title row, and a match
 * row carrying its match, header, competition logo id and round-name flag.
 */
package com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches

import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.match.ui.match.data.MatchItem

sealed class EventCompanionMatchesScreenItem {
    data class EventCompanionMatchGroupItem(
        val title: String,
    ) : EventCompanionMatchesScreenItem()

    data class EventCompanionMatchItem(
        val matchItem: MatchItem,
        val headerItem: HeaderItem,
        val competitionLogoId: Int,
        val shouldDisplayRoundName: Boolean,
    ) : EventCompanionMatchesScreenItem()
}
