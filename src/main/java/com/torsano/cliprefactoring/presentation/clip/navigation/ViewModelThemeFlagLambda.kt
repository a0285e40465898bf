/*
 * Reads the view model's theme on each call and reports whether it mutes by default; false without
 * a theme.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

class ViewModelThemeFlagLambda(
    private val clipNavViewModel: ClipNavigationViewModel,
) : kotlin.jvm.functions.Function0<Boolean> {
    override fun invoke(): Boolean {
        val settingsTheme =
            clipNavViewModel.settingsTheme.get()
        return settingsTheme?.isMutedByDefault() ?: false
    }
}
