package com.bradara.android.core.history.ui.component.view.viewmodel

import com.bradara.android.core.helper.MatchWrapper

/**
 * contains a match
 */
interface HistoryMatchViewModel {

    /**
     * The [MatchWrapper]
     */
    val match: MatchWrapper

}
