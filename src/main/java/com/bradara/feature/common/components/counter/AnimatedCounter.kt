/*
 * Draws a string as a row of fixed-width characters, one AnimatedContent slot per character. A
 * slot whose character changes slides the new one in from below while the old one slides out
 * upward.
 */
package com.bradara.feature.common.components.counter

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text

@Composable
fun AnimatedCounter(width: Float, count: String, color: Long, style: TextStyle) {
    var state by remember { mutableStateOf(count) }
    // SideEffect runs only after a composition succeeds, so while composing, state still holds the
    // previously shown count.
    SideEffect {
        state = count
    }

    Row {
        count.indices.forEach { index ->
            // Positions whose character did not change keep the previous one
            val char = if (index !in 0..state.lastIndex || state[index] != count[index]) count[index] else state[index]

            AnimatedContent(
                targetState = char,
                modifier = Modifier.width(width.dp),
                transitionSpec = {
                    slideInVertically { it } togetherWith slideOutVertically { -it }
                }
            ) {
                // Color(Long) reads color as a 32-bit ARGB value.
                Text(text = it.toString(), style = style, color = Color(color))
            }
        }
    }
}
