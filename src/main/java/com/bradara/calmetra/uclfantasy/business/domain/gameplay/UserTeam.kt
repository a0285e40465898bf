package com.bradara.calmetra.uclfantasy.business.domain.gameplay

import com.bradara.calmetra.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.GamePlayState
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import java.io.Serializable

/**
 * A user's team for a match day as the team feed sends it: ranks and points, boosters, transfers
 * and substitutions, and its players' entries ([playersList]); [players] holds the players once
 * they are matched with the players feed; [gamePlayState] and [fixtureState] are the shown match
 * day's, set by the team screen.
 */
data class UserTeam(
    val boosterOneMdID: Int?,
    val captplayerid: Int?,
    val fttourgdid: Int?,
    val fttourmdid: Int?,
    val gdCompId: Int?,
    val gdPoints: Double?,
    val gdRank: Int?,
    val isAccounting: Int?,
    val isAutoPlay: Int?,
    val isBoosterOneActive: Int?,
    val isBoosterOneTaken: Int?,
    val isWildCard: Int?,
    val isWildCardTaken: Int?,
    val maxTeamPlayers: Int?,
    val mdCompId: Int?,
    val mdid: Int?,
    val noOfBoosterTaken: Int?,
    val ovPoints: Double?,
    val ovRank: Int?,
    val playerId: List<PlayerId>?,
    val retval: Int?,
    val subsNegativePoints: Double?,
    val substitutionsAllowed: Int?,
    val substitutionsLeft: Int?,
    val teamBalance: Double?,
    val teamMaxValue: Double?,
    val teamName: String?,
    val teamValue: Double?,
    val userSubNegativePoints: Double?,
    val userSubstitutions: Int?,
    val userWildCardMatchday: Int?,
    val username: String?,
    val isLimitless: Int,
    val mdSubstitutions: Double,
    val playersList: List<PlayerId> = listOf(),
    val players: List<Player>? = null,
    val gamePlayState: GamePlayState? = null,
    val fixtureState: FixtureStates? = null,
) : Serializable
