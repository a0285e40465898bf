package com.bradara.calmetra.uclfantasy.business.domain.overview

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.GamerCardLeague

/**
 * The row kinds of the overview's league card, each with its view type in the card's list.
 */
enum class LeagueItemEnum(val viewType: Int) {
    LeagueItem(0),
    RelaunchAndView(1),
    CreateOrJoinLeague(2)
}

/**
 * One row of the overview's league card: a league with its rank and trend, a league to relaunch
 * (last season's) or view, or the button to create or join a league.
 */
sealed class LeagueItem(val viewTypeEnum: LeagueItemEnum) {

    data class League(
        val gamerCardLeague: GamerCardLeague,
        val isNewJoinee: Boolean
    ) : LeagueItem(LeagueItemEnum.LeagueItem)

    data class RelaunchAndViewLeague(
        val gamerCardLeague: GamerCardLeague,
        val isLastSeason: Boolean,
        val relaunchText: String,
        val viewText: String,
        val isNewJoinee: Boolean
    ) : LeagueItem(LeagueItemEnum.RelaunchAndView)

    data class CreateOrJoinLeague(
        val createOrJoinText: String
    ) : LeagueItem(LeagueItemEnum.CreateOrJoinLeague)
}
