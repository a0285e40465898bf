package com.bradara.calmetra.core.library

import android.app.Application
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Colours of rails, sponsors and avatars come from the server as rgb(), rgba() or hex strings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ColorStringTest {

    @Test
    fun rgbAndRgbaStringsAreParsed() {
        assertEquals(Color(255, 0, 0).value, "rgb(255, 0, 0)".parseColor())
        // The alpha is a fraction of one.
        assertEquals(Color(0, 128, 255, 127).value, "rgba(0,128,255,0.5)".parseColor())
    }

    @Test
    fun hexStringsGoToThePlatformAndBadOnesAreUnspecified() {
        assertEquals(Color(0xFF00FF00).value, "#00FF00".parseColor())
        // Fewer than three components fall through to the platform parser, which rejects them.
        assertEquals(Color.Unspecified.value, "rgb(1,2)".parseColor())
        assertEquals(Color.Unspecified.value, "not a colour".parseColor())
    }

    @Test
    fun anRgbStringWithoutItsClosingParenthesisIsUnspecified() {
        assertEquals(Color.Unspecified.value, "rgb(255, 0, 0".parseColor())
    }
}
