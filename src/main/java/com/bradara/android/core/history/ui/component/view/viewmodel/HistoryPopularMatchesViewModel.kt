package com.bradara.android.core.history.ui.component.view.viewmodel

/**
 * A card with a title, an optional subtitle and a list of popular matches.
 */
interface HistoryPopularMatchesViewModel {
    val title: String
    val subtitle: String?
    val matches: ArrayList<HistoryMatchViewModel>

    /**
     * Which screen shows the card.
     */
    enum class ViewUsage {
        HUB,
        POPULAR_MATCHES,
        SEASON_HUB,
        SEASON_MATCHES,
    }
}
