/*
 * Collects the callbacks the overview screen fires when the user taps its cards, leagues, players,
 * matches, articles and settings, so one handler can receive every action.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.GamerCardLeague
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card

interface OverviewClickListener {
    fun onCreateLeagueClick(id: Int)
    fun onJoinLeagueClick(id: Int)
    fun onViewPreviousWinner(id: Int)
    fun onCreateOrJoinLeagueClick(id: Int)
    fun onViewLeagueClick(league: GamerCardLeague, isAdmin: Boolean, id: Int)
    fun onLogin()
    /**
     * isEnabled defaults to true, so callers pass it only to mark a player tap as disabled.
     */
    fun onPlayerClick(name: String, playerId: Int, teamId: Int, imageUrl: String?, isCaptain: Boolean, isEnabled: Boolean = true)
    fun onViewMatchDetail(matchId: Int, title: String)
    fun onViewPointSummary()
    fun onViewMoreArticlesClick()
    fun onEnableNotificationClick(id: Int)
    fun onViewArticleClick(url: String)
    fun onViewLeaguesClick(id: Int)
    fun onCloseDismissibleCardClick(card: Card.DismissibleCard)
    fun onCloseNotificationMessageCardClick(notificationId: Int)
    fun onSponsorClick(url: String)
    /**
     * All three state flags default to false and points to null, so callers set only the flags
     * that apply to the match or round being opened.
     */
    fun onViewPoints(
        points: Int? = null,
        title: String,
        id: Int,
        isLive: Boolean = false,
        isFinished: Boolean = false,
        isUpcoming: Boolean = false
    )
    fun onReactivateLeague(league: GamerCardLeague, id: Int)
    fun onStatsPage()
    fun onUCLMatchClick()
    fun onUCLRulesClick()
    fun onUCLSettingsClick()
    fun onDismissibleCardButtonClick(dismissibleCard: Card.DismissibleCard)
}
