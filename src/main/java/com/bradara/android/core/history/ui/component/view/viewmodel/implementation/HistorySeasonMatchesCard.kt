package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryMatchViewModel

/**
 * a ViewModel containing all the matches of a season with an optional header/title
 */
data class HistorySeasonMatchesCard(
    val title: String?,
    val matches: ArrayList<HistoryMatchViewModel>
)
