package com.bradara.android.core.history.ui.component.view.viewmodel

/**
 * The season picker card of the history overview: the seasons it offers, in display order.
 */
interface HistorySeasonsPickerViewModel {
    val seasons: List<HistorySeasonsPickerItemViewModel>
}
