/*
 * Opens the match detail screen for a tapped match through the home fragment that hosts the
 * overview. It passes the matchday id, the match id as a string and an optional score.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.Score
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchDetailComposeFragment
import kotlinx.coroutines.CoroutineScope

class UclMatchClickAction(
    private val fragment: OverviewFragment,
    private val mdId: Int,
    private val match: Match,
    private val score: Score?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The safe cast yields null when the parent is not a HomeFragment, and then nothing is
        // navigated. requireParentFragment itself throws if there is no parent.
        val homeFrGmt = fragment.requireParentFragment() as? HomeFragment
        homeFrGmt?.let {
            val webViewFragment =
                MatchDetailComposeFragment.newInstance(
                    mdId,
                    match.mId.toString(),
                    score
                )
            it.fantasyNavigate(webViewFragment, "MatchDetailComposeFragment")
        }

    }
}
