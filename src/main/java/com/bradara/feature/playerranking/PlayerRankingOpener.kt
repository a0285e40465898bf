package com.bradara.feature.playerranking

import com.bradara.ucl.ui.playerranking.PlayerRankingFragment

public interface PlayerRankingOpener {
    /**
     * competitionId is an Int here, while PlayerRankingScreenState holds it as a String.
     */
    public fun openRanking(
        competitionId: Int,
        competitionName: String,
    )

    public fun open()
    public fun build(): PlayerRankingFragment
}
