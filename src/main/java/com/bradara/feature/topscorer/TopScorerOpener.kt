package com.bradara.feature.topscorer

import com.bradara.ucl.ui.topscorer.TopScorerFragment

/**
 * Opens the top scorer screen, or builds its fragment, for one competition.
 */
interface TopScorerOpener {
    fun openTopScorers(competition: String)
    fun createTopScorerFragment(competition: String): TopScorerFragment
}
