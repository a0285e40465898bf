package com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches

import com.bradara.feature.core.utils.UIState
import kotlinx.coroutines.flow.StateFlow

/**
 * What the matches screen observes: loading, the matches of the selected city
 * ([EventCompanionMatchesStateModel]) or an error, and the message shown when there are none.
 */
interface IEventCompanionMatchesViewModel {
    val uiState: StateFlow<UIState<*>>
    val emptyMessage: String
}
