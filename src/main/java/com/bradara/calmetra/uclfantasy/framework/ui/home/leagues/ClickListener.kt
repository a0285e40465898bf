/*
 * Callbacks from the home leagues list. LeagueAdapter gives one implementation to every view
 * holder it binds, and the holders report actions through it: taps on public or private leagues,
 * sharing, managing, deleting, rejoining or reactivating a league, joining a club, sponsor links,
 * and the create or join prompts.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pub.PublicLeagueItem

interface ClickListener {
    fun onPublicLeagueClick(leagueItem: PublicLeagueItem)
    fun onPrivateLeagueClick(leagueItem: PrivateLeagueItem)
    fun onShareLeagueClick(leagueItem: PrivateLeagueItem, fitrstUserName: String)
    fun onManageLeagueClick(leagueItem: PrivateLeagueItem)
    fun onDeletePrevLeague(league: PrivateLeagueItem)
    fun onDeletePrevMemberLeague(league: PrivateLeagueItem)
    fun onJoinClubClick(clubId: String)
    fun onJoinClubCloseClick()
    fun onSponsorClick(url: String)
    fun onCreateLeagueClick()
    fun onJoinLeagueClick()

    fun onRejoinLeague(leagueItem: PrivateLeagueItem)

    fun onReactivateLeague(leagueItem: PrivateLeagueItem)
}
