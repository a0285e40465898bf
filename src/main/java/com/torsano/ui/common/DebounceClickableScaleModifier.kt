/*
 * Builds a Compose modifier that makes an element clickable with no indication and ignores clicks
 * that come within 1000 ms of the last accepted one. The scale Animatable and the coroutine scope
 * are remembered by invoke. The last-click time and interaction source are remembered inside
 * composed. The element is drawn at the Animatable's current scale, and each accepted click hands
 * that Animatable to a coroutine.
 */
package com.torsano.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.semantics.Role
import kotlinx.coroutines.launch

internal class DebounceClickableScaleModifier(private val enabled: Boolean = true, private val key: Any? = null, private val onClick:() -> Unit) {
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(modifier: Modifier ):Modifier{
        val scale = remember { Animatable(1f) }
        val scope = rememberCoroutineScope()
        // The second argument is a key built from key, enabled (twice) and 1000, so modifiers made
        // with equal key and enabled values compare as equal.
        return modifier.composed(
            "com.torsano.ui.common.debounceClickable",
            "$key$enabled${enabled}1000",
            NoInspectorInfo
        ) {
            val lastClickTimeState = remember { mutableLongStateOf(0L) }
            val interactionSource = remember { MutableInteractionSource() }
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Image
            ) {
                val currentTime = System.currentTimeMillis()
                // Example: if the last accepted click was at 5000 ms, a click at 5800 is dropped
                // and one at 6000 is accepted and becomes the new reference. Starting from 0 lets
                // the first click through.
                if (currentTime - lastClickTimeState.longValue >= 1000) {
                    lastClickTimeState.longValue = currentTime
                    scope.launch {
                        // This lambda never calls onClick itself; onClick is only passed to
                        // ClickBounceCoroutine together with the same scale Animatable that is
                        // read below.
                        ClickBounceCoroutine(scale, onClick)
                    }
                }
            }
        }.scale(scale.value)
    }

}
