package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryStandingsInnerCardItemViewModel

/**
 * a view model for an item in a standings inner card
 */
class HistoryStandingsInnerCardItemImpl : HistoryStandingsInnerCardItemViewModel {

    /**
     * Stateless; instances compare only by identity.
     */
    companion object
}
