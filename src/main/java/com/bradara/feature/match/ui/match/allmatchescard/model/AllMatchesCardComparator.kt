package com.bradara.feature.match.ui.match.allmatchescard.model

import com.bradara.feature.match.ui.data.MatchUnitUiModel

/** The order of the matches on the all-matches card. */
object AllMatchesCardComparator {

    /** Live first, then upcoming by line-up status; ties go by kick-off date, then group name. */
    fun getMatchesComparedBy(): Comparator<MatchUnitUiModel> =
        AllMatchesCardComparatorThenBy2(AllMatchesCardComparatorThenBy1(AllMatchesCardComparatorCompareBy1()))
}
