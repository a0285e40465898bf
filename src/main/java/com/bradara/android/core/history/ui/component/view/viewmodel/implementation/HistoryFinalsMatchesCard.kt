package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.feature.match.ui.data.MatchUnitUiModel

/**
 * a ViewModel containing all the matches of a final with an optional header/title
 */
data class HistoryFinalsMatchesCard(
    val title: String?,
    val matches: List<MatchUnitUiModel>
)
