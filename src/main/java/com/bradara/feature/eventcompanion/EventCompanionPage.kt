package com.bradara.feature.eventcompanion

import com.bradara.feature.common.datamodels.general.RsTab

fun createEventCompanionPage(
    tab: RsTab,
    matchId: String?
): EventCompanionPage? {
    // Returns null when the RsTab has no matching ECTab; matchId is passed through unchanged.
    return EventCompanionPage.ECTab.fromRsTab(tab)?.let {
        EventCompanionPage(
            tab = it,
            matchId = matchId
        )
    }
}
