package com.bradara.calmetra.uclfantasy.framework.ui.league

import com.bradara.calmetra.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay

/**
 * Checks whether the manager of the matchday indication is visible or not
 *
 * @param matchDay The matchday.
 * @param day The GameDay object.
 *
 * @return True if the indication is visible.
 */
fun isManagerOfMDCardVisible(matchDay: Int, day: GameDay?): Boolean {
    // Keys are matchday numbers as strings, e.g. matchDay 5 checks "5" here and "6" below.
    val isTrue =
        day?.mdDetails?.get(matchDay.toString())?.mds == FixtureStates.VIEWPOINT.value
    // Visible unless the next matchday exists and is not in the transfer state
    val isFalse = day?.mdDetails?.get((matchDay + 1).toString())?.let {
        it.mds == FixtureStates.TRANSFER.value
    } ?: true
    // A null day always gives false, because the first check needs the current matchday to be in
    // VIEWPOINT.
    return isTrue && isFalse

}

/**
 * Checks whether the top manager crown is visible in Standings or not
 *
 * @param matchDay The matchday.
 * @param day The GameDay object.
 *
 * @return True if the crown is visible in Standings.
 */
fun isTopManagerCrownVisibleInStanding(matchDay: Int, day: GameDay?): Boolean {
    // Unlike the card check, this ignores the next matchday's state.
    return day?.mdDetails?.get(matchDay.toString())?.mds == FixtureStates.VIEWPOINT.value

}
