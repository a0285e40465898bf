package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerViewModel

/**
 * A season picker card holding the seasons it was built from.
 */
data class HistorySeasonPickerImpl(
    override val seasons: List<HistorySeasonsPickerItemViewModel>,
) : HistorySeasonsPickerViewModel
