/*
 * Builds the top scorers fragment for a competition, passing its id straight to the builder's
 * constructor with nothing added. openTopScorers attaches that fragment through the Navigator,
 * while createTopScorerFragment alone returns it unattached.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.topscorer.TopScorerOpener
import com.bradara.ucl.ui.topscorer.TopScorerFragment
import com.bradara.ucl.ui.topscorer.TopScorerFragmentBuilder
import javax.inject.Singleton

@Singleton
class TopScorerOpenerImpl @Inject constructor(
    private val navigator: Navigator,
) : TopScorerOpener {
    override fun openTopScorers(competitionId: String) {
        val topScorerFragment = createTopScorerFragment(competitionId)
        navigator.attachFragment(topScorerFragment)
    }

    override fun createTopScorerFragment(competitionId: String): TopScorerFragment {
        val builder = TopScorerFragmentBuilder(competitionId)
        return TopScorerFragment().apply {
            arguments = builder.bundle
        }
    }
}
