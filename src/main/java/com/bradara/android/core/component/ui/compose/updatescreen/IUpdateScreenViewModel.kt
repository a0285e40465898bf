/*
 * Contract for a view model that exposes the update screen state as a mutable flow.
 */
package com.bradara.android.core.component.ui.compose.updatescreen

import kotlinx.coroutines.flow.MutableStateFlow

interface IUpdateScreenViewModel {
    val state: MutableStateFlow<UpdateScreenStateModel>
}
