package com.bradara.calmetra.uclfantasy.business.domain.feature_card.detail

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail

/**
 * A user's feature card: what the server sent, isAutoPlay defaulting to 1, and the deadline in
 * local time (deadLineDateLocalWithOffset).
 */
data class CardDetail(
    val deadLineDate: String?,
    val gameDay: Int?,
    val gdIsCurr: Int?,
    val gdIsLckd: Int?,
    val gdPoints: Int?,
    val isActNewUsr: Int?,
    val isFixturePtCard: Int?,
    val isFixturePtCardGDID: Int?,
    val isNewsletter: Int?,
    val isReturningUser: Int?,
    val lsGdFlag: Int?,
    val matchDay: Int?,
    val md1Date: String?,
    val md1Points: Int?,
    val md2Date: String?,
    val md2Points: Int?,
    val md3Date: String?,
    val md3Points: Int?,
    val md4Date: String?,
    val md4Points: Int?,
    val mdIsCurr: Int?,
    val mdIsLckd: Int?,
    val offSet: Int?,
    val playerDetails: List<PlayerDetail>?,
    val ptGameday: Int?,
    val teamId: Int?,
    val teamName: String?,
    val trCode: String?,
    val trPlayers: String?,
    val trPoints: Double?,
    val trRank: Int?,
    val userId: String?,
    val userName: String?,
    val utCode: String?,
    val utCodeNew: String?,
    val isAutoPlay: Int,
    val deadLineDateLocalWithOffset: String?
)
