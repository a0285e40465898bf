package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.ui.input.key.KeyEvent
import com.torsano.ui.util.FocusNavigator

/**
 * Passes the native Android key event to the focus navigator, whose result decides whether the
 * event is consumed.
 */
internal class ClipKeyEventHandler(
    val focusHandler: FocusNavigator?
) : (KeyEvent) -> Boolean {
    // Without a focus handler the key event counts as consumed
    override fun invoke(keyEvent: KeyEvent): Boolean {
        return this.focusHandler?.handleKeyEvent(keyEvent.nativeKeyEvent) ?: true
    }
}
