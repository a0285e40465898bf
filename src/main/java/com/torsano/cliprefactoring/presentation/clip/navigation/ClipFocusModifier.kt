/*
 * Wraps a modifier so the element sends its key events to ClipKeyEventHandler and can be moved to
 * programmatically through the given focus requester; the key handler is added to the chain before
 * the requester.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent
import com.torsano.ui.util.FocusNavigator

internal class ClipFocusModifier(
    val focusRequester: FocusRequester,
    val focusHandler: FocusNavigator?
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier
            .onKeyEvent(ClipKeyEventHandler(this.focusHandler))
            .focusRequester(this.focusRequester)
    }
}
