/*
 * Creates the history hub fragment through HistoryHubOpenerImpl with a navigator proxy that
 * answers every call with null, then reads back the arguments bundle it was built with.
 */
package com.bradara.ucl.di.openers

import android.app.Application
import com.bradara.feature.core.navigation.Navigator
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryHubOpenerImplTest {

    @Test
    fun hubOpensOnTheFirstTabUnderTheKeyItsViewModelReads() {
        val navigator = Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, _, _ -> null } as Navigator

        val args = HistoryHubOpenerImpl(navigator).createHistoryHubFragment().requireArguments()

        // HistoryHubViewModel takes its selected tab from savedStateHandle["tabIndex"].
        assertEquals(0, args.getInt("tabIndex", -1))
        // getBoolean defaults to false when the key is absent, so this passes only if the opener
        // stored true.
        assertTrue(args.getBoolean("hasBottomNavigation"))
    }
}
