/*
 * Wraps a modifier in a composed clickable that forwards taps to the holder's click and drops any
 * tap less than 1000 ms after the last accepted one. The timestamp and interaction source are
 * remembered at each place the modifier is composed, so each element keeps its own throttle window
 * across recompositions. Taps show no indication and are announced with the Image role.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role
import com.torsano.ui.util.ToggleButtonState

internal class DebouncedClickModifier(private val holder: ToggleButtonState) : (Modifier) -> Modifier {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(modifier: Modifier): Modifier =
        modifier.composed(fullyQualifiedName = "com.torsano.ui.common.debounceClickable", key1 = "nulltrue1000") {
            // Starting at 0 means the first tap is accepted, since the current wall-clock time is
            // far above 1000 ms.
            val lastClickTime = remember { mutableLongStateOf(0L) }
            val interactionSource = remember { MutableInteractionSource() }
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                role = Role.Image,
                onClick = {
                    // Ignores clicks that follow the last accepted one within a second
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime.longValue >= 1000L) {
                        // The time is updated only on accepted taps, so taps at 5000, 5600 and
                        // 6000 ms run the first and third: 6000 - 5000 = 1000 meets the limit.
                        lastClickTime.longValue = now
                        holder.click()
                    }
                }
            )
        }
}
