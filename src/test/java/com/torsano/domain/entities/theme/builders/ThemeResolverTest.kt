/*
 * Checks the values that buildTheme and UiThemeBuilder.toUiTheme resolve when a theme builder
 * leaves them unset. These cover palette colors, derived colors, list title colors by mode, the
 * player's close icon and a light-only theme. Each test starts from a fresh ThemeBuilder, so a
 * changed default shows up here as a failure.
 */
package com.torsano.domain.entities.theme.builders

import android.app.Application
import android.graphics.Color
import com.bradara.euro2016.R
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeResolverTest {

    @Test
    fun unsetValuesFallBackToPaletteDefaults() {
        val theme = buildTheme(ThemeBuilder(), isDarkTheme = false, name = "light")
        // #1C62EB is the default primary color, and the light-only test below expects the same
        // value.
        assertEquals(Color.parseColor("#1C62EB"), theme.colors.primary)
        // muted text is the primary text color at 85% opacity
        assertEquals(Color.argb(217, 255, 255, 255), theme.colors.primaryText.muted)
        // unread circular borders take the primary color, buttons the primitives' corner radius
        assertEquals(theme.colors.primary, theme.storyTiles.circularTile.borderColorUnread)
        assertEquals(8, theme.buttons.cornerRadius)
        // tile title gravity always gets the vertical top bits added
        assertEquals(0x31, theme.storyTiles.title.gravity)
    }

    @Test
    fun listTitleColorFollowsModeUnlessOverridden() {
        val light = buildTheme(ThemeBuilder(), isDarkTheme = false, name = "light")
        val dark = buildTheme(ThemeBuilder(), isDarkTheme = true, name = "dark")
        assertEquals(Color.parseColor("#1A1A1A"), light.lists.title.textColor)
        assertEquals(Color.parseColor("#ffffff"), dark.lists.title.textColor)

        // A set listsTextColor wins over the mode default, even for the dark theme.
        val overridden = ThemeBuilder().apply { lists.listsTitle.listsTextColor = Color.RED }
        assertEquals(Color.RED, buildTheme(overridden, isDarkTheme = true, name = "dark").lists.title.textColor)
    }

    @Test
    fun unsetPlayerCloseIconIsTheCloseIcon() {
        val theme = buildTheme(ThemeBuilder(), isDarkTheme = false, name = "light")
        assertEquals(DrawableResource(R.drawable.storyteller_ic_link_close), theme.player.icons.close)
    }

    @Test
    fun lightOnlyThemeUsesTheLightThemeInBothModes() {
        // The red set on the dark palette is discarded. Both modes get the one light theme
        // instance, which keeps the default primary color.
        val uiTheme = UiThemeBuilder().apply { dark.pallet.primaryColor = Color.RED }
            .toUiTheme(ThemeType.LIGHT_ONLY)
        assertSame(uiTheme.light, uiTheme.dark)
        assertEquals(Color.parseColor("#1C62EB"), uiTheme.dark.colors.primary)
    }
}
