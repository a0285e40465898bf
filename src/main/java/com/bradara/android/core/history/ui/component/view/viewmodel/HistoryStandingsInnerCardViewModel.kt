package com.bradara.android.core.history.ui.component.view.viewmodel

/**
 * a Viewmodel containing the information for one card in the standings carousel
 */
interface HistoryStandingsInnerCardViewModel {

}
