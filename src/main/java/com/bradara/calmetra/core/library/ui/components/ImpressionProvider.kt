/*
 * Wraps content in a Box that measures its window bounds on each layout pass and debounces the
 * result. A visibility value counts as settled only after it stays unchanged for MIN_VISIBLE_TIME;
 * onVisible then receives it, and the first settled true fires onImpression once.
 */
package com.bradara.calmetra.core.library.ui.components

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

private const val MIN_VISIBLE_SIZE = 0.4F
private const val MIN_VISIBLE_TIME = 300L

@Composable
fun ImpressionProvider(
    modifier: Modifier = Modifier,
    onImpression: (() -> Unit)? = null,
    onVisible: ((visible: Boolean) -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Starts true when there is no impression callback, so that path counts as already done.
    var impression by remember { mutableStateOf(onImpression == null) }
    var visible by remember { mutableStateOf(false) }

    // Report visibility only after it has stayed unchanged for MIN_VISIBLE_TIME
    LaunchedEffect(visible) {
        delay(MIN_VISIBLE_TIME)
        onVisible?.invoke(visible)
        if (!impression && visible) {
            impression = true
            onImpression?.invoke()
        }
    }

    Box(
        modifier = modifier
            .onGloballyPositioned {
                if (!impression || onVisible != null) {
                    val rect = it.boundsInWindow()
                    val minVisibleWidth = it.size.width * MIN_VISIBLE_SIZE
                    val minVisibleHeight = it.size.height * MIN_VISIBLE_SIZE
                    // With a 200x100 box of which 70 px of width falls inside the window, the
                    // threshold is 80, so visible becomes false.
                    visible =
                        rect.height >= minVisibleHeight && rect.width >= minVisibleWidth
                }
            }
    ) {
        content()
    }
}
