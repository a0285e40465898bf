package com.bradara.ucl

import android.content.Intent
import android.os.Looper
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.ucl.ui.MainActivity
import com.bradara.ucl.ui.homefeed.HomeFeedFragmentV2
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowChoreographer
import java.lang.reflect.Method
import java.time.Duration

/** The start: the launcher intent, through MainApplication, opens MainActivity on the home screen. */
@RunWith(StartTest.Runner::class)
@Config(application = MainApplication::class)
class StartTest {

    @Test
    fun launcherOpensTheHomeScreen() {
        // The home feed animates while it loads: frames run only as the looper's clock moves on.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.bradara.euro2016", MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        assertTrue(activity.application is MainApplication)
        assertFalse(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_place) is HomeFeedFragmentV2)
        val home = activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation).menu
            .findItem(CoreContent.Type.HOME.menuEntryId())
        assertTrue(home.isChecked)
        assertEquals("Home", home.title.toString())
    }

    /**
     * Installs the manifest's content providers (androidx.startup's initializers) before the application, as Android
     * does; the sandbox serves other test classes afterwards, so they get Robolectric's default (none) back.
     */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        private var installContentProviders: (Boolean) -> Unit = {}

        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            val setter = environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            installContentProviders = { setter.invoke(environment, it) }
            installContentProviders(true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }

        override fun finallyAfterTest(method: FrameworkMethod) {
            try {
                super.finallyAfterTest(method)
            } finally {
                installContentProviders(false)
            }
        }
    }
}
