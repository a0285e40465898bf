/*
 * Composed modifier factory for a debounced click. Across recompositions it keeps a last-click
 * timestamp and an interaction source. It returns a clickable with the Image role and no
 * indication. Each click goes through DebouncedClickAction, which accepts it only if at least 1000
 * ms have passed since the last accepted click.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

import com.torsano.ui.util.ToggleButtonState

internal class DebouncedClickableModifier(
    private val clickState: ToggleButtonState,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.F(-1574316478)
        var value = composer.G()
        // An Empty slot means this is the first pass, so a state starting at 0 is stored. Later
        // passes reuse that state and keep the timestamp. Starting at 0 lets the first click
        // through, since the current time minus 0 is well above 1000.
        if (value == Composer.Empty) {
            value = mutableLongStateOf(0L)
            composer.B(value)
        }
        val lastClickTime = value as MutableLongState
        // The second slot is read in the same position on every pass; if the reads were reordered,
        // each would get the other's object and the casts would fail.
        var value2 = composer.G()
        if (value2 == Composer.Empty) {
            value2 = MutableInteractionSource()
            composer.B(value2)
        }
        val interactionSource = value2 as MutableInteractionSource
        val role = Role.Image
        // Clicks at 5000 and 5600 ms: the second is dropped because 600 < 1000.
        val clickAction = DebouncedClickAction(lastClickTime, clickState)
        val result = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = true,
            onClickLabel = null,
            role = role,
            onClick = clickAction,
        )
        composer.N()
        return result
    }
}
