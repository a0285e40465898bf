package com.bradara.android.core.component.ui.match

/**
 * A card of matches: its title over one row a match, in the order given.
 */
interface CardListMatchesSizeMViewModel {
    val title: String
    val listOfMatches: List<MatchUnitSizeMViewModel>
}
