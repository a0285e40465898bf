package com.bradara.feature.playerranking

import androidx.fragment.app.Fragment

public interface PlayerRankingOpener {
    /**
     * competitionId is an Int here, while PlayerRankingScreenState holds it as a String.
     */
    public fun openRanking(
        competitionId: Int,
        competitionName: String,
    )

    public fun open()
    public fun build(): Fragment
}
