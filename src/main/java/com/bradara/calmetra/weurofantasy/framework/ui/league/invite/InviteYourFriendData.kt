/*
 * Bundles a league's id, name, join code and share link as immutable strings.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.league.invite

data class InviteYourFriendData(
    val leagueId: String,
    val leagueName: String,
    val leagueCode: String,
    val leagueLink: String,
)
