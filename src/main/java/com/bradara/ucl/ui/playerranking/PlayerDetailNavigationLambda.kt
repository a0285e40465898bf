/*
 * Serves as a two-argument callback for the player ranking fragment. It either restarts the
 * fragment's Content composition or opens player detail for one player across several competition
 * seasons.
 */
package com.bradara.ucl.ui.playerranking

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.playerranking.ui.card.data.PlayerCardData

class PlayerDetailNavigationLambda : Function2<Any?, Any?, Unit> {

    private val contentKind: Int
    private val fragment: PlayerRankingFragment

    /**
     * Selects the navigation branch, which expects a player id string and a list of
     * competition-season data.
     */
    constructor(fragment: PlayerRankingFragment) {
        contentKind = 1
        this.fragment = fragment
    }

    // The second argument is ignored; this constructor always selects the content restart.
    constructor(fragment: PlayerRankingFragment, variant: Int) {
        contentKind = 0
        this.fragment = fragment
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        first: Any?,
        second: Any?
    ) {
        when (contentKind) {
            // Recomposes the fragment content with the forced flag set.
            0 -> fragment.Content(first as Composer, updateChangedFlags(1))
            else -> {
                val playerId = first as String
                val compSeasons = second as List<PlayerCardData.CompSeasonData>
                // Each CompSeasonData maps to one PlayerDetailParams in list order, so two seasons
                // give two params and an empty list gives none.
                fragment.playerDetailOpener.openPlayerDetail(
                    compSeasons.map {
                        PlayerDetailParams(it.competitionId, it.season)
                    }, playerId
                )
            }
        }
    }
}
