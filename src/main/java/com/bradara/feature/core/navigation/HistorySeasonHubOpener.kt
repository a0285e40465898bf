package com.bradara.feature.core.navigation

interface HistorySeasonHubOpener {
    /**
     * competitionId may be null; the label combines a string resource with a year.
     */
    fun openHistorySeasonHub(
        competitionId: String?,
        seasonLabelRes: Int,
        seasonLabelYear: Int,
        historicSeason: List<HistoryMilestoneSeason>
    )
}
