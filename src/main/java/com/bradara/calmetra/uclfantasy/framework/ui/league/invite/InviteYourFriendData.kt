/*
 * Holds a league's identifier, name, code and link as four plain strings.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.invite

data class InviteYourFriendData(
    val leagueId: String,
    val leagueName: String,
    val leagueCode: String,
    val leagueLink: String
)
