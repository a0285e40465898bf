/*
 * Checks FocusNavigator's keyboard handling over a list of ToggleButtonState items. Tab moves the
 * active flag to the next shown item and wraps around, skipping hidden items. Enter runs the
 * active item's click. Arrow keys run the actions set through setActions, and only key-up events
 * are handled.
 */
package com.torsano.ui.util

import android.app.Application
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FocusNavigatorTest {

    private val navigator = FocusNavigator(FrameLayout(ApplicationProvider.getApplicationContext<Application>()))
    private val clicks = mutableListOf<String>()

    /**
     * The first argument says whether the item is shown; the lambda is its click, recorded by
     * name.
     */
    private fun item(name: String, shown: Boolean) = ToggleButtonState(shown) { clicks += name }

    /**
     * Builds key-up events only, which are the ones the navigator acts on.
     */
    private fun press(keyCode: Int) = navigator.handleKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))

    @Test
    fun tabMovesToTheNextShownItemAndWrapsAround() {
        val hidden = item("hidden", shown = false)
        val first = item("first", shown = true)
        val second = item("second", shown = true)
        listOf(hidden, first, second).forEach(navigator::addItem)

        // With nothing active yet, the first Tab passes over the hidden item and lands on first.
        press(KeyEvent.KEYCODE_TAB)
        assertTrue(first.activeState.value)
        press(KeyEvent.KEYCODE_TAB)
        assertFalse(first.activeState.value)
        assertTrue(second.activeState.value)
        // From the last item the search wraps and passes over the hidden one.
        press(KeyEvent.KEYCODE_TAB)
        assertTrue(first.activeState.value)
        assertFalse(hidden.activeState.value)

        // Enter is handled and clicks only the active item, so exactly one name is recorded.
        assertTrue(press(KeyEvent.KEYCODE_ENTER))
        assertEquals(listOf("first"), clicks)
    }

    @Test
    fun arrowKeysRunTheirActionsAndKeyDownIsNotHandled() {
        var up = 0
        // Only the up action is given; the counter shows how many times it ran.
        FocusNavigator.setActions(navigator, up = { up++ })
        assertTrue(press(KeyEvent.KEYCODE_DPAD_UP))
        assertEquals(1, up)
        // A key-down for the same key returns false and runs nothing, so each press acts once, on
        // release.
        assertFalse(navigator.handleKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP)))
        assertEquals(1, up)
    }
}
