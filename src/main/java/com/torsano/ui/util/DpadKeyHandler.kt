/*
 * Maps D-pad, Enter and play/pause key releases to callbacks and returns each callback's result as
 * the handled flag. Key-down events and unlisted keys return false, so other handlers can take
 * them.
 */
package com.torsano.ui.util

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import android.view.KeyEvent as AndroidKeyEvent

class DpadKeyHandler(
    private val onDown: () -> Boolean,
    private val onUp: () -> Boolean,
    private val onRight: () -> Boolean,
    private val onPlayPause: () -> Boolean,
    private val onSelect: () -> Boolean) : (KeyEvent) -> Boolean
{
    override fun invoke(keyEvent: KeyEvent): Boolean {
        // Acting only on release means a held key fires its callback once, not once per repeated
        // down event.
        if (keyEvent.type == KeyEventType.KeyUp) {
            return when (keyEvent.nativeKeyEvent.keyCode) {
                AndroidKeyEvent.KEYCODE_DPAD_DOWN -> onDown()
                AndroidKeyEvent.KEYCODE_DPAD_UP -> onUp()
                AndroidKeyEvent.KEYCODE_DPAD_RIGHT -> onRight()
                AndroidKeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> onPlayPause()
                // Numpad Enter, D-pad centre and the Enter on the next line all go to onSelect.
                AndroidKeyEvent.KEYCODE_NUMPAD_ENTER, AndroidKeyEvent.KEYCODE_DPAD_CENTER -> onSelect()
                AndroidKeyEvent.KEYCODE_ENTER -> onSelect()
                else -> false
            }
        } else {
            return false
        }
    }

}
