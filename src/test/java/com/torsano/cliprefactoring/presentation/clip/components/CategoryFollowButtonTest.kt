/*
 * Checks keyboard navigation of the category follow button by composing it in a real activity,
 * with a FocusNavigator provided through ClipRegistryLocal. Key events are sent to the navigator,
 * not to the view tree. Each of the three callbacks records its own word, so the list shows which
 * one ran and how often.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import com.torsano.domain.entities.theme.builders.ThemeType
import com.torsano.domain.entities.theme.builders.UiThemeBuilder
import com.torsano.ui.util.ClipRegistryLocal
import com.torsano.ui.util.FocusNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryFollowButtonTest {

    /** The shown button's avatar, its first registered item, takes key focus: tab then enter opens the category. */
    @Test
    fun tabThenEnterOpensTheCategoryOfAShownButton() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The FrameLayout only hosts the navigator and is never added to the activity's views.
        val navigator = FocusNavigator(FrameLayout(activity))
        val clicks = mutableListOf<String>()
        activity.setContent {
            CompositionLocalProvider(ClipRegistryLocal provides navigator) {
                CategoryFollowButton(
                    imageUrl = null,
                    isFollowed = false,
                    showIcon = true,
                    theme = UiThemeBuilder().toUiTheme(ThemeType.LIGHT_AND_DARK).light,
                    settingsTheme = null,
                    onOpenFollowableCategory = { clicks += "open" },
                    onFollow = { clicks += "follow" },
                    onUnfollow = { clicks += "unfollow" },
                )
            }
        }
        // Idling lets the posted composition work run before any key is sent.
        shadowOf(Looper.getMainLooper()).idle()

        // Only key-up events are sent, and the expected list holds a single open with no follow or
        // unfollow.
        navigator.handleKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_TAB))
        navigator.handleKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))

        assertEquals(listOf("open"), clicks)
    }
}
