package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryAllSeasonsCardViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel

/**
 * Keeps a copy of the given seasons: HistoryService reuses and clears its list for the next decade.
 */
class HistoryAllSeasonsCardImpl(
    seasons: List<HistorySeasonsPickerItemViewModel>,
    override val title: String,
) : HistoryAllSeasonsCardViewModel {
    override val pickerItems: List<HistorySeasonsPickerItemViewModel> = seasons.toList()
}
