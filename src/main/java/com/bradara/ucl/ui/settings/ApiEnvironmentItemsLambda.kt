/*
 * Wraps the view model as a no-argument callback that passes LambdaDispatcher(20) to the
 * navigator's navigateWithCallback.
 */
package com.bradara.ucl.ui.settings

import com.bradara.ucl.applinker.links.LambdaDispatcher

internal class ApiEnvironmentItemsLambda(private val reducer: DebugSettingsViewModel) : () -> Unit {
    override fun invoke() {
        reducer.navigator.navigateWithCallback(LambdaDispatcher(20))
    }
}
