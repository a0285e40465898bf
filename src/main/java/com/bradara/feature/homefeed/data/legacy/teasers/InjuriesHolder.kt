package com.bradara.feature.homefeed.data.legacy.teasers

/**
 * The injuries card of a match: both teams, their missing players and whether the card shows
 * (InjuriesHolderImpl builds it, the injuries adapter delegate binds it).
 */
interface InjuriesHolder {
    fun getHomeTeamArgs(): TeamDetailArgs

    fun getAwayTeamArgs(): TeamDetailArgs

    fun getHomeInjuredPlayers(): List<InjuredPlayerViewModel>

    fun getAwayInjuredPlayers(): List<InjuredPlayerViewModel>

    fun isVisible(): Boolean
}
