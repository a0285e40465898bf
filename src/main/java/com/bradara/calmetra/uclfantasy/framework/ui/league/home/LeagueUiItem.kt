/*
 * Models each kind of row on a league home screen as one subtype of a sealed class. Each subtype
 * passes its own LeagueUiItemType to the base constructor, so a consumer can branch either on that
 * tag or on the subclass. Since they are data classes, items compare by their fields.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.LeagueUiItemType

/**
 * Only the subclass constructor calls set the type tag, so the tag always matches the subclass,
 * and any new subtype must pass its own value.
 */
sealed class LeagueUiItem(val leagueUiItemType: LeagueUiItemType) {
    data class PrivateLeague(
        val leagueItem: PrivateLeagueItem,
        val memberUiItem: List<MemberUiItem>
    ) : LeagueUiItem(LeagueUiItemType.PRIVATE)

    /**
     * Unlike the lists in other subtypes, leagues is nullable, so consumers must handle both null
     * and empty.
     */
    data class PublicLeague(
        val leagues: List<PublicLeagueItemUiModel>?,
        val store: Store
    ): LeagueUiItem(LeagueUiItemType.PUBLIC)

    data class CompeteAgainstFriend(
        val store: Store
    ): LeagueUiItem(LeagueUiItemType.COMPETE)

    data class CreateOrJoinPrivateLeague(
        val store: Store
    ): LeagueUiItem(LeagueUiItemType.CREATE_OR_JOIN_LEAGUE)

    data class MoreThan3Leagues(
        val title: String,
        val leagues: List<PrivateLeagueUiModel>,
        val store: Store
    ): LeagueUiItem(LeagueUiItemType.MORE_THAN_3_LEAGUE)

    data class SponsorBanner(
        val sponsor: Sponsor
    ): LeagueUiItem(LeagueUiItemType.SPONSOR)

    data class AdBanner(
        val adUnitId: String
    ): LeagueUiItem(LeagueUiItemType.AD_BANNER)

    data class ClubList(
        val teams: List<Team>
    ): LeagueUiItem(LeagueUiItemType.CLUB_LIST)

    data class LeagueNoMember(
        val league: PrivateLeagueItem
    ) : LeagueUiItem(LeagueUiItemType.LEAGUE_NO_MEMBER)

    /**
     * All four button flags default to false, so only the buttons a caller sets to true are shown.
     * leagueMessage may be null, but tip is required.
     */
    data class ReactivateOrRejoinLeague(
        val privateLeagueItem: PrivateLeagueItem,
        val leagueName: String,
        val leagueMessage: String?,
        val tip: String,
        val showDeleteButton: Boolean = false,
        val showReactivateButton: Boolean = false,
        val showRejoinButton: Boolean = false,
        val showIgnoreButton: Boolean = false
    ): LeagueUiItem(LeagueUiItemType.REACTIVATE_REJOIN_LEAGUE)

    data class Header(
        val title: String,
        val tooltip: String
    ): LeagueUiItem(LeagueUiItemType.HEADER)
}
