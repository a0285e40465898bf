/*
 * Stores a text, a theme and a change-flag word so that ThemedText can be called again later as a
 * (Composer, Int) function.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.torsano.domain.entities.theme.builders.UiTheme

class ClipThemeContent(
    val changedFlags: Int,
    val theme: UiTheme.Theme,
    val content: String
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the stored flags to force this call to recompose.
        ClipComposables.ThemedText(
            content = this.content,
            theme = this.theme,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1)
        )
    }
}
