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

/**
 * A tab of the event companion hub and the match it opens on, if any.
 */
data class EventCompanionPage(
    val tab: ECTab,
    val matchId: String?,
) {
    enum class ECTab {
        UPDATES,
        MATCHES,
        FESTIVAL,
        GUIDES;

        companion object {
            /** The tab of the remote-settings tab with the same name, or null for any other tab. */
            fun fromRsTab(tab: RsTab): ECTab? = entries.firstOrNull { it.name == tab.name }
        }
    }
}
