/*
 * Holds a titled list of match-unit view models in read-only properties, and adds no logic of its
 * own.
 */
package com.bradara.android.core.ui.match

import com.bradara.android.core.component.ui.match.CardListMatchesSizeMViewModel
import com.bradara.android.core.component.ui.match.MatchUnitSizeMViewModel

class CardListMatchesSizeMViewModelImpl
(
    override val listOfMatches: List<MatchUnitSizeMViewModel>,
    override val title: String
): CardListMatchesSizeMViewModel {
    companion object
}
