/*
 * Exposes one mutable state flow holding a UIState that wraps an ECOSubScreen, so collectors see
 * each new value.
 */
package com.bradara.feature.eventcompanion

import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import kotlinx.coroutines.flow.MutableStateFlow

interface ILocationPrimingViewModel {
    val state: MutableStateFlow<UIState<ECOSubScreen>>
}
