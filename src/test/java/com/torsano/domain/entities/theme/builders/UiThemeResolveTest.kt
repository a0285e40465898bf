/*
 * Checks that resolveTheme always picks the dark theme for DARK, and picks it for AUTO only when
 * the device is in night mode. JUnit makes a new instance for each test, so theme is built fresh
 * every time.
 */
package com.torsano.domain.entities.theme.builders

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.torsano.domain.entities.StorytellerListViewStyle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UiThemeResolveTest {

    private val theme = UiThemeBuilder().toUiTheme(ThemeType.LIGHT_AND_DARK)
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Test
    fun autoFollowsDayModeAndDarkIsAlwaysDark() {
        // Robolectric's default configuration is not night mode, so AUTO gives the light theme.
        assertFalse(theme.resolveTheme(context, StorytellerListViewStyle.AUTO).isDark)
        assertTrue(theme.resolveTheme(context, StorytellerListViewStyle.DARK).isDark)
    }

    @Test
    @Config(qualifiers = "night")
    fun autoInNightModeIsDark() {
        // The night qualifier sets the night configuration, so AUTO resolves to dark.
        assertTrue(theme.resolveTheme(context, StorytellerListViewStyle.AUTO).isDark)
    }
}
