/*
 * Implements HistoryMatchViewModel by holding the given MatchWrapper as its match; the companion
 * object declares no members.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryMatchViewModel

/**
 * a ViewModel containing a match
 */
class HistoryMatchImpl(override val match: MatchWrapper) : HistoryMatchViewModel {

    companion object
}
