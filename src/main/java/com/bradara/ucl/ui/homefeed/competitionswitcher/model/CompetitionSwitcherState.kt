/*
 * Holds the switcher's competition list and the selected competition, which may be null.
 */
package com.bradara.ucl.ui.homefeed.competitionswitcher.model

import com.bradara.android.core.component.ui.compose.competition.CompetitionItemModel
import java.util.ArrayList

data class CompetitionSwitcherState(
    val competitions: ArrayList<CompetitionItemModel>,
    val selected: CompetitionItemModel?
) {
    companion object {
        /**
         * Starting value, with an empty list and no selection.
         */
        val EMPTY = CompetitionSwitcherState(arrayListOf(), null)
    }
}
