package com.bradara.android.core.history.ui.component.view.viewmodel

/**
 * a Viewmodel containing the title and the cards of the standings carousel
 */
data class HistoryStandingsCardViewModel(val title: String,
                                         val cards: ArrayList<HistoryStandingsInnerCardViewModel>)
