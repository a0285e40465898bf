/*
 * Checks under Robolectric that ScaleAnimationRunnable brings a scaled-up view back to 1.0 and
 * calls its end action exactly once, and that a null end action still lets the scale return. Each
 * test runs the runnable, then idles the main looper for 500 ms so the animation can finish before
 * the asserts.
 */
package app.view.animation

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScaleAnimationRunnableTest {

    @Test
    fun scalesBackAndRunsTheEndActionOnce() {
        val view = View(ApplicationProvider.getApplicationContext())
        view.scaleX = 1.1f
        view.scaleY = 1.1f
        var ended = 0

        ScaleAnimationRunnable(view, { ended++ }, 1).run()
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)

        assertEquals(1, ended)
        assertEquals(1.0f, view.scaleX)
        assertEquals(1.0f, view.scaleY)
    }

    @Test
    fun noEndActionStillScalesBack() {
        val view = View(ApplicationProvider.getApplicationContext())
        // Only scaleX is raised here, so only scaleX is checked.
        view.scaleX = 1.1f

        ScaleAnimationRunnable(view, null, 0).run()
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)

        assertEquals(1.0f, view.scaleX)
    }
}
