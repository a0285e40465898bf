package com.bradara.feature.playerranking

import androidx.fragment.app.Fragment

public interface PlayerRankingOpener {
    /**
     * Opens the ranking on a tab (its index among the competition's subscreens, -1 for none) for
     * a competition code; a null code keeps the configured competition.
     */
    public fun openRanking(
        tabToOpenFromLink: Int,
        competitionCode: String?,
    )

    public fun open()
    public fun build(): Fragment
}
