/*
 * One page of the card, holding a date label and the matches shown under it.
 */
package com.bradara.feature.match.ui.match.allmatchescard.model

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.match.ui.data.MatchUnitUiModel

data class AllMatchesPage(
    val dateString: ComposeStringBuilder,
    val matches: List<MatchUnitUiModel>
)
