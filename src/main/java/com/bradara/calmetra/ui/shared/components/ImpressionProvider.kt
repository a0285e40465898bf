package com.bradara.calmetra.ui.shared.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.coroutines.delay

/**
 * An impression or visibility change is reported only after the state has held this many
 * milliseconds.
 */
private const val MIN_VISIBLE_TIME = 300L

private const val MIN_VISIBLE_SIZE = .4f

/**
 * This is a base component used to track, when it's time to execute impression tracking.
 * It wraps around any kind of component to expose the minimum visibility of itself and when it's time to execute the
 * impression event.
 *
 *
 * First condition to track impression is to have at least 40% of the content visible.
 * Second condition is to have the content visible on the UI for at least .3 seconds.
 * onImpression will be called whenever both conditions are met, but only once.
 *
 * If onImpression is null, the impression is treated as already done.
 *
 * @param onImpression Callback to be called when impression is met.
 * @param onVisible Callback to be called when visibility changes.
 * @param content Content to be displayed
 */
@Composable
fun ImpressionProvider(
    modifier: Modifier = Modifier,
    onImpression: (() -> Unit)? = null,
    onVisible: ((Boolean) -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // With no onImpression the flag starts true, so only onVisible is reported.
    var impressionDone by remember { mutableStateOf(onImpression == null) }
    var visible by remember { mutableStateOf(false) }
    // Each visibility change restarts this effect and cancels the pending delay, so a flicker
    // shorter than 300 ms reports nothing.
    LaunchedEffect(visible) {
        delay(MIN_VISIBLE_TIME)
        onVisible?.invoke(visible)
        if (!impressionDone && visible) {
            impressionDone = true
            onImpression?.invoke()
        }
    }

    Box(
        modifier = modifier.onGloballyPositioned(
            remember(onVisible) {
                {
                    // Once the impression is done and no one listens for visibility, layout
                    // changes stop updating the state.
                    if (!impressionDone || onVisible != null) {
                        val bounds = it.boundsInWindow()
                        val minWidth = it.size.width * MIN_VISIBLE_SIZE
                        val minHeight = it.size.height * MIN_VISIBLE_SIZE
                        // Both visible sides must reach 40% of the full size. A 200x100 item needs
                        // at least 80x40 showing inside the window.
                        visible =
                            bounds.bottom - bounds.top >= minHeight && bounds.right - bounds.left >= minWidth
                    }
                }
            }
        )
    ) {
        content.invoke()
    }
}
