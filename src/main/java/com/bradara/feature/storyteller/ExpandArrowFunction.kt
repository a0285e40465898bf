/*
 * Acts as a two-argument function whose branch is picked by kind, and every branch shares the
 * expanded state. Kind 1 hands that state and an Overlays value to showPendingOverlay. Kind 0 sets
 * the state from a Boolean and an Int. Any other kind draws a clickable arrow icon that reads the
 * state.
 */
package com.bradara.feature.storyteller

import androidx.compose.foundation.ClickableKt
import androidx.compose.material.IconKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.bradara.calmetra.bracket.core.screens.Overlays
import com.bradara.calmetra.bracket.core.screens.showPendingOverlay
import com.bradara.calmetra.predictor.core.screens.predictions.match.ButtonClickLambda

class ExpandArrowFunction(
    private val expanded: MutableState<Boolean>,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            1 -> {
                val tab = p1 as Overlays
                return showPendingOverlay(expanded, tab, p2)
            }
            0 -> {
                val success = p1 as Boolean
                val count = p2 as Int

                // Expanded becomes false only when success is true and count is nonzero: (true, 3)
                // gives false, while (true, 0) or (false, 5) gives true.
                expanded.value = !(success && count != 0)
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.A(flags and 0x1, (flags and 0x3) != 2)) {
                    // The icon is the up arrow while expanded and the down arrow otherwise, so it
                    // flips each time the state changes.
                    val icon = if (expanded.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown
                    val changed = composer.p(expanded)
                    var onClick = composer.G()
                    // A new ButtonClickLambda over expanded is built and stored with composer.B
                    // only when composer.p(expanded) is true or composer.G returns
                    // Composer.Companion.a; otherwise the value returned by G is reused.
                    if (changed || onClick == Composer.Companion.a) {
                        onClick = ButtonClickLambda(expanded, 12)
                        composer.B(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    IconKt.b(
                        icon,
                        "contentDescription",
                        ClickableKt.d(15, Modifier.Companion.a, null, onClick as () -> Unit, false),
                        0L,
                        composer,
                        48,
                        8
                    )
                } else {
                    composer.l()
                }
                return Unit
            }
        }
    }
}
