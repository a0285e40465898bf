/*
 * A sealed set of row models for a leagues list, where each subclass passes one fixed
 * LeagueUiItemType to the base class. Code that holds a LeagueUiItem can branch on
 * leagueUiItemType or match the subclass to get that row's own data.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pub.PublicLeagueItem
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor

/**
 * leagueUiItemType is not in any subclass's data-class equals, but each subclass always passes the
 * same constant.
 */
sealed class LeagueUiItem(val leagueUiItemType: LeagueUiItemType){
    /**
     * The sponsor may be null, so this row can exist before any sponsor is known.
     */
    data class SponsorBanner(
        val sponsor: Sponsor?):LeagueUiItem(LeagueUiItemType.SPONSOR)

    data class Header(
        val title: String,
        val tooltip:String):LeagueUiItem(LeagueUiItemType.HEADER)

    /**
     * One row holds the whole nullable list of public leagues, while PrivateLeague holds a single
     * league per row.
     */
    data class PublicLeague(
        val leagues: List<PublicLeagueItem>?,
        val store: Store):LeagueUiItem(LeagueUiItemType.PUBLIC)

    data class PrivateLeague(
        val leagueItem: PrivateLeagueItem,
        val store: Store):LeagueUiItem(LeagueUiItemType.PRIVATE)

    data class CreateOrJoinPrivateLeague(
        val store: Store):LeagueUiItem(LeagueUiItemType.CREATE_OR_JOIN_LEAGUE)

    data class CompeteAgainstFriend(
        val store: Store):LeagueUiItem(LeagueUiItemType.COMPETE)

    data class AdBanner(
        val adUnitId: String):LeagueUiItem(LeagueUiItemType.AD_BANNER)
    data class ClubList(
        val teams: List<Team>, val store: Store):LeagueUiItem(LeagueUiItemType.CLUB_LIST)
    data class LeagueNoMember(
        val league: PrivateLeagueItem, val store: Store):LeagueUiItem(LeagueUiItemType.LEAGUE_NO_MEMBER)
    data class ReactivateOrRejoinLeague(
        val privateLeagueItem: PrivateLeagueItem, val store: Store):LeagueUiItem(LeagueUiItemType.REACTIVATE_REJOIN_LEAGUE)

    /**
     * Holds a list of private leagues plus a title; the list's size is not checked here.
     */
    data class MoreThan3Leagues(
        val title: String,
        val leagues: List<PrivateLeagueItem>,
        val store: Store):LeagueUiItem(LeagueUiItemType.MORE_THAN_3_LEAGUE)
}
