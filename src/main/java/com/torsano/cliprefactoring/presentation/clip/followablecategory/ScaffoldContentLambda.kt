/*
 * Calls SystemBarsTheme with the captured refresh-theme content and the given composer, ignoring
 * the token and passing the stored changed mask with its lowest bit set.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ScaffoldContentLambda(
    private val content: RefreshThemeAction,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, token: Int) {
        SystemBarsTheme(content,
            composer,
            updateChangedFlags(changed or 1))
    }
}
