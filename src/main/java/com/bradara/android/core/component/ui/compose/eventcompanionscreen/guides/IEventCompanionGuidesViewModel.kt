package com.bradara.android.core.component.ui.compose.eventcompanionscreen.guides

import com.bradara.feature.core.utils.UIState
import kotlinx.coroutines.flow.StateFlow

/** What the guides screen observes: loading, the guide cards (EventCompanionGuidesStateModel) or an error. */
interface IEventCompanionGuidesViewModel {
    val uiStateFlow: StateFlow<UIState<*>>
}
