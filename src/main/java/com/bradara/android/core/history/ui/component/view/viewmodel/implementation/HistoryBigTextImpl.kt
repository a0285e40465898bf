/*
 * Wraps a plain string as a HistoryTextViewModel, which itself declares no members.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryTextViewModel

class HistoryBigTextImpl(val text: String) : HistoryTextViewModel {

    companion object
}
