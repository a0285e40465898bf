/*
 * Carries a public league's display fields next to its domain item; unlike the private model,
 * isNoMember is passed in rather than derived from a count, and the icon may be null.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.TrendEnum
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pub.PublicLeagueItem

data class PublicLeagueItemUiModel(
    val icon: LeagueIcon?,
    val leagueId: String,
    val leagueName: String,
    val membersLabel: String,
    val trend: TrendEnum?,
    val rank: String?,
    val isNoMember: Boolean,
    val publicLeagueItem: PublicLeagueItem
)
