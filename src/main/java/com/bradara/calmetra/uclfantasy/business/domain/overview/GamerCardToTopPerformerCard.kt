package com.bradara.calmetra.uclfantasy.business.domain.overview

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.GamerCard
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.injectLivePlayerScore
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPtsTransKey

/**
 * The overview's team card while the matchday's points are being worked out: the user's best
 * starter so far (benchposition 0, with an entry in the live points; the captain's points doubled)
 * and his points, or no player when none of the starters has played yet.
 */
object GamerCardToTopPerformerCard {

    fun build(cardPayload: GamerCard, liveUserStats: LivePlayerPoints?, store: Store): Card.TopPerformerCard {
        val topPerformer = cardPayload.playerDetails.orEmpty()
            .filter { it.benchposition == 0 && liveUserStats?.totalPoints?.get(it.playerid.toString()) != null }
            .map { it.injectLivePlayerScore(liveUserStats) }
            .maxByOrNull { it.livePlayerPoint }
        val points = topPerformer?.livePlayerPoint ?: 0
        return Card.TopPerformerCard(
            topPerformerPlayer = topPerformer,
            overallPoints = points,
            mdId = cardPayload.matchDay ?: 1,
            yourTeamText = store.getTranslation("yourTeam"),
            topPerformerText = store.getTranslation("topPerformer"),
            viewTeamText = store.getTranslation("viewTeam"),
            ptsCalcInProggText = store.getTranslation("ptsCalcInProgg"),
            inProgText = store.getTranslation("inProg"),
            ptsText = store.getTranslation(getPtsTransKey(points)),
            noPlayerInPlayTodayText = store.getTranslation("noPlayerInPlayToday"),
            utCode = cardPayload.utCode
        )
    }
}
