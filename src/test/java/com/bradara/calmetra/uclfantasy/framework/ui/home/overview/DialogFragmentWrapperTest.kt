/*
 * Checks that a `DialogFragmentWrapper` shown with Compose content is gone after its host activity
 * is recreated. A minimal `FragmentActivity` is started, and the dialog is shown under the tag
 * `tutorialDialog`. The main looper is idled so the show transaction commits and the fragment can
 * be found. The activity is then recreated, the looper is idled again, and the same tag must no
 * longer resolve.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.compose.material.Text
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogFragmentWrapperTest {

    /**
     * The theme is set before `super.onCreate`, so it is in place before the fragment manager
     * creates or restores any fragment views.
     */
    class HostActivity : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
            super.onCreate(savedInstanceState)
        }
    }

    /** A rotation while the sheet is shown: the recreated sheet, which has no content, closes instead of staying empty. */
    @Test
    fun aSheetRecreatedWithoutItsContentCloses() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        DialogFragmentWrapper.newInstance { Text("tutorial") }.show(controller.get().supportFragmentManager, "tutorialDialog")
        // `show` commits asynchronously, so the looper must run before `findFragmentByTag` can see
        // the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(controller.get().supportFragmentManager.findFragmentByTag("tutorialDialog"))

        // `recreate` destroys the activity and builds a new one from its saved state. The fragment
        // manager therefore restores the dialog without the lambda passed to `newInstance`.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(controller.get().supportFragmentManager.findFragmentByTag("tutorialDialog"))
    }
}
