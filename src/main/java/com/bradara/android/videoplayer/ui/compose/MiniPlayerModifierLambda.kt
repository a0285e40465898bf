/*
 * Modifier factory in composer-lambda form. It keeps one interaction source in the composer's slot
 * table and makes the wrapped modifier clickable without indication, so a tap toggles the
 * controls' visibility.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.bradara.android.videoplayer.viewmodel.MiniPlayerViewModel

internal class MiniPlayerModifierLambda(private val viewModel: MiniPlayerViewModel) :
    (Modifier, Composer, Int) -> Modifier {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // This group must be closed by endReplaceGroup before returning. Composer.Empty marks the
        // first composition, when a new source is created and stored so later recompositions reuse
        // it.
        composer.startReplaceGroup(-1463603397)
        var interactionSource = composer.rememberedValue()
        if (interactionSource == Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        // Clickable without ripple indication
        val clickableModifier = modifier.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null,
            enabled = true,
            onClick = {
                viewModel.toggleControlsVisibility()
            }
        )
        composer.endReplaceGroup()
        return clickableModifier
    }
}
