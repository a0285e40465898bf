/*
 * Checks that performing MatchGroupMinicardFilter flips the flag behind its getter and setter, and
 * that DebugItemCallback writes the new description into the row's Compose state.
 */
package com.bradara.ucl.ui.settings

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.bradara.ucl.ui.settings.item.MatchGroupMinicardFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugToggleItemTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aTapFlipsTheSettingAndTheRowShowsTheNewLabel() {
        var enabled = false
        // The getter and setter wrap a local var, so the test can read what the item writes.
        val item = MatchGroupMinicardFilter({ enabled }, { enabled = it })
        // The row starts from the item's description, which reads Off while the flag is false.
        val row = mutableStateOf(item.description)
        assertEquals("Off - Tap to toggle", row.value)

        item.perform(context, DebugItemCallback(row, item))

        assertEquals(true, enabled)
        assertEquals("On - Tap to toggle", row.value)
    }
}
