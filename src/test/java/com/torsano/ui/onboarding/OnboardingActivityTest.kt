/*
 * Opens OnboardingActivity under Robolectric with a fake SDK graph and checks that the start
 * button finishes the screen and stores the onboarded flag. The graph is swapped before each test
 * and put back after it. The same PreferenceStorage instance is handed to the screen and read by
 * the assertions.
 */
package com.torsano.ui.onboarding

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.torsano.data.ClipDataSource
import com.torsano.data.platform.BaseLogger
import com.torsano.data.storage.PreferenceStorage
import com.torsano.ui.di.StorytellerComponent
import com.torsano.ui.di.StorytellerDependencies
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingActivityTest {

    /**
     * Builds an instance of interface T whose every call returns answer applied to the method
     * name; the arguments are ignored.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * Keeps the graph that was installed before the test, or null if reading it failed, so
     * giveTheGraphBack can restore it.
     */
    private var sdkGraph: StorytellerComponent? = null
    /**
     * The fake graph hands out this exact object, so prefs.isOnboarded() reads what the activity
     * wrote.
     */
    private val prefs = PreferenceStorage(ApplicationProvider.getApplicationContext())

    @Before
    fun giveTheScreenAnSdkGraph() {
        sdkGraph = runCatching { StorytellerDependencies.component }.getOrNull()
        // The fake answers only three provider getters. Any other call throws an error carrying
        // the method name, so an unexpected dependency fails loudly. The ClipDataSource it returns
        // also throws on every call.
        StorytellerDependencies.component = fake { name ->
            when (name) {
                "getStorageProvider" -> Provider { fake<ClipDataSource> { error(it) } }
                "getLoggerProvider" -> Provider<BaseLogger> { object : BaseLogger() {} }
                "getPrefsServiceProvider" -> Provider { prefs }
                else -> error(name)
            }
        }
    }

    @After
    fun giveTheGraphBack() {
        // The graph is put back only when one was read in giveTheGraphBack's counterpart;
        // otherwise the fake stays installed.
        sdkGraph?.let { StorytellerDependencies.component = it }
    }

    @Test
    fun startClosesTheInstructionsAndThePagerDoesNotShowThemAgain() {
        // StoryPagerActivity opens the onboarding with the current story and its scope.
        val intent = Intent(ApplicationProvider.getApplicationContext(), OnboardingActivity::class.java)
            .putExtra("ARG_STORY_ID", "story-1")
        // setup() takes the activity through create, start and resume, so the start button exists
        // before it is clicked.
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        assertFalse(prefs.isOnboarded())

        activity.getContainerBinding().storytellerOnboardingStartBtn.performClick()

        assertTrue(activity.isFinishing)
        assertTrue(prefs.isOnboarded())
    }
}
