/*
 * Bundles a private league's display fields with its domain item and member list, so a screen can
 * show rank, trend and member count while keeping the source item at hand.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.TrendEnum
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.Member
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem

data class PrivateLeagueUiModel(
    val leagueId: String,
    val leagueName: String,
    val membersLabel: String,
    val trend: TrendEnum?,
    val rank: String?,
    val members: List<Member>,
    val totMemberCount: Int,
    val totMemberCountNotation: String = "",
    val privateLeagueItem: PrivateLeagueItem,
    val isEot: Boolean
) {
    /**
     * Derived from totMemberCount rather than from members.size: a count of 1 gives true, 2 gives
     * false, and zero or negative counts also give true.
     */
    val isNoMember get() = totMemberCount <= 1
}
