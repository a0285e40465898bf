/*
 * Opens the API environment bottom sheet by copying the view model's screen state with the flag
 * set to true.
 */
package com.bradara.ucl.ui.settings

internal class ShowEnvironmentBottomSheetAction(private val reducer: DebugSettingsViewModel) : () -> Unit {
    override fun invoke() {
        reducer.screenState.value = reducer.screenState.value.copy(showApiEnvironmentBottomsheet = true)
    }
}
