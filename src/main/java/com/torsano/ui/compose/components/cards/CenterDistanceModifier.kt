/*
 * Attaches center-distance tracking to a card's Modifier: a disposal effect reports the key on
 * exit, and a positioning callback reports distances through CenterDistanceReporter.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView

class CenterDistanceModifier(
    private val key: String,
    private val onDispose: (String) -> Unit,
    private val onDistance: (String, Float) -> Unit
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val view = LocalView.current
        // Keyed on key, so a new key resets the last reported distance and the next layout always
        // reports.
        val distanceState = remember(key) { mutableStateOf<Float?>(null) }
        val disposeEffect = remember(onDispose, key) { CenterDistanceDisposeLambda(key, onDispose) }

        // Ends when the card leaves composition or key changes, sending the old key to onDispose.
        DisposableEffect(key) {
            disposeEffect.invoke(this)
        }
        return modifier.onGloballyPositioned(CenterDistanceReporter(view, distanceState, onDistance, key))
    }
}
