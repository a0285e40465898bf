/*
 * Checks, on each call, whether the view model's current theme asks sound to respect the device's
 * silent toggle; false when no theme is set.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import com.torsano.data.settings.theme.ThemeSetting

class SilentToggleLambda(
    private val clipNavViewModel: ClipNavigationViewModel,
) : kotlin.jvm.functions.Function0<Boolean> {
    override fun invoke(): Boolean {
        val settingsTheme =
            clipNavViewModel.settingsTheme.get()

        return settingsTheme?.soundBehavior() == ThemeSetting.RESPECT_DEVICE_SILENT_TOGGLE
    }
}
