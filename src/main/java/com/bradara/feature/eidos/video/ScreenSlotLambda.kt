/*
 * Provides a composable slot with three ignored-or-forwarded arguments that renders either a video
 * player toolbar titled from shared state or dropdown content, chosen by a kind fixed at
 * construction.
 */
package com.bradara.feature.eidos.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.bradara.calmetra.quizcore.overview.presentation.notification.invokeDropdownContent

public class ScreenSlotLambda(
    private val kind: Int,
    private val state: MutableState<Any?>,
    private val onClick: () -> Unit,
) : Function3<Any?, Any?, Any?, Unit> {
    // kind selects which slot content gets rendered
    @Composable
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Only kind 0 gets the toolbar, and every other value falls through to the dropdown.
        when (kind) {
            // Kind 0 requires the state to hold a String; a null or other value makes the cast
            // throw.
            0 -> VideoPlayerToolbar(
                title = state.value as String,
                onBack = { onClick() },
            )
            else -> invokeDropdownContent(onClick = onClick, state = state, p1 = p1)
        }
    }
}
