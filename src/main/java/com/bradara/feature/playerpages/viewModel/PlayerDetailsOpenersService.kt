/*
 * Bundles the navigation openers the player details screen uses, so they are injected together as
 * one dependency. Each opener is a public property, and callers use it directly. The only logic
 * here maps a MatchItem into MatchDetailOpenerData and hands it to the match opener.
 */
package com.bradara.feature.playerpages.viewModel

import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.InAppBrowserOpener
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.playerranking.PlayerRankingOpener
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonOpener
import javax.inject.Inject

/**
 * The class holds no state besides the injected openers, so calls do not depend on one another or
 * on call order.
 */
class PlayerDetailsOpenersService @Inject constructor(
    val playerRankingOpener: PlayerRankingOpener,
    val statsComparisonOpener: StatsComparisonOpener,
    val articleDetailOpener: ArticleDetailOpener,
    val videosOpener: VideosOpener,
    val playerDetailOpener: PlayerDetailOpener,
    val teamDetailOpener: TeamDetailOpener,
    val inAppBrowserOpener: InAppBrowserOpener,
    val matchDetailOpener: MatchDetailOpener
){
    /**
     * The match id comes from the item's unit data, while the competition id, season year and
     * phase come from its general info.
     */
    fun openMatchDetail(matchItem: MatchItem) {
        // The match detail always keeps the bottom navigation from this screen, and the phase is
        // the phase's toString result, so its text follows that type's toString.
        matchDetailOpener.openMatchDetail(
            MatchDetailOpenerData(
                matchId = matchItem.matchUnitData.matchId,
                competitionId = matchItem.matchUnitData.generalInfo.matchCompetitionId,
                seasonYear = matchItem.matchUnitData.generalInfo.seasonYear,
                hasBottomNavigation = true,
                phase = matchItem.matchUnitData.generalInfo.phase.toString()
            )
        )
    }
}
