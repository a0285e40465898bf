package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryStandingsInnerCardViewModel

/**
 * a Viewmodel containing the information for one card in the standings carousel
 */
class HistoryStandingsInnerCardImpl : HistoryStandingsInnerCardViewModel {

    /**
     * No fields and no equals override, so two instances never compare equal.
     */
    companion object
}
