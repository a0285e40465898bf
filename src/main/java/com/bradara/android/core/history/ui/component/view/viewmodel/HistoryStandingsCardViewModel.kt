package com.bradara.android.core.history.ui.component.view.viewmodel

import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel

/**
 * a Viewmodel containing the title and the group standings of the season's standings carousel
 * (HistoryService builds it, HistoryStandingsComponent shows one page a group)
 */
data class HistoryStandingsCardViewModel(val standings: List<GroupStandingUIModel>,
                                         val title: String)
