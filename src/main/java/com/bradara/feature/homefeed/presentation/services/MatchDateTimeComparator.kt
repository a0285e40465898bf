/*
 * Sorts matches in ascending order of matchDateTime.
 */
package com.bradara.feature.homefeed.presentation.services

import com.bradara.feature.match.ui.data.MatchUnitUiModel
import kotlin.comparisons.compareValues

/**
 * Orders matches by their [MatchUnitUiModel.matchDateTime].
 */
internal class MatchDateTimeComparator : Comparator<MatchUnitUiModel> {
    /**
     * compareValues treats a null matchDateTime as smaller, so such matches come first.
     */
    override fun compare(a: MatchUnitUiModel, b: MatchUnitUiModel) = compareValues(a.matchDateTime, b.matchDateTime)
}
