package com.bradara.android.core.history.ui.component.view.viewmodel

/**
 * One decade of the all-seasons tab: its title and the season picker items under it.
 */
interface HistoryAllSeasonsCardViewModel {
    val title: String

    val pickerItems: List<HistorySeasonsPickerItemViewModel>
}
