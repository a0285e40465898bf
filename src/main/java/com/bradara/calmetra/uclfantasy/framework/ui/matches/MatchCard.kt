/*
 * Models the cards of a match list: a date-time header, or a titled game-day card with a window
 * type and its matches.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches

import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel

sealed class MatchCard{
    data class DateTimeCard(
        val dateTimeString: String
    ): MatchCard()

    data class GDMatchesCard(
        val cardTitle: String,
        val windowType: WindowType,
        val matches: List<MatchItemUiModel.MatchItem>
    ): MatchCard()
}
