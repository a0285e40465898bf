package com.bradara.feature.eventcompanion

import com.bradara.feature.common.datamodels.general.RsTab

fun createEventCompanionPage(
    tab: RsTab,
    title: String?
): EventCompanionPage? {
    // Returns null when the RsTab has no matching ECTab; the title is passed through unchanged.
    return EventCompanionPage.ECTab.fromRsTab(tab)?.let {
        EventCompanionPage(
            tab = it,
            title = title
        )
    }
}

/**
 * A tab of the event companion hub and its translated title.
 */
data class EventCompanionPage(
    val tab: ECTab,
    val title: String?,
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
