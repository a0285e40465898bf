/*
 * Builds the player ranking fragment, either plain or with a tab and competition code taken from a
 * link, and attaches it through the navigator.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.playerranking.PlayerRankingOpener
import com.bradara.ucl.ui.playerranking.PlayerRankingFragment
import com.bradara.ucl.ui.playerranking.PlayerRankingFragmentBuilder

class PlayerRankingOpenerImpl @Inject constructor(
        private val navigator: Navigator) : PlayerRankingOpener {

    /**
     * open reuses build, so it attaches a fragment with no tab or competition code set.
     */
    override fun open() {
        navigator.attachFragment(build())
    }

    override fun openRanking(tabToOpenFromLink: Int, competitionCode: String?) {
        // openRanking builds its own fragment instead of calling build, setting the link tab index
        // and a competition code that may be null.
        navigator.attachFragment(PlayerRankingFragmentBuilder()
                .tabToOpenFromLink(tabToOpenFromLink)
                .competitionCode(competitionCode)
                .build())
    }

    override fun build(): PlayerRankingFragment {
        return PlayerRankingFragmentBuilder()
                .build()
    }

}
