/*
 * Captures the fragment that TicketingOpenerImpl hands to the navigator and checks that, once its
 * builder injects the arguments, the fragment exposes the competition ID passed to openTicketing.
 */
package com.bradara.ucl.di

import android.app.Application
import androidx.fragment.app.Fragment
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.ticketing.TicketingComposeFragment
import com.bradara.ucl.ui.ticketing.TicketingComposeFragmentBuilder
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketingOpenerImplTest {

    @Test
    fun openedTicketingScreenReadsTheCompetitionItWasOpenedFor() {
        val attached = mutableListOf<Fragment>()
        // A dynamic proxy implements Navigator: attachFragment calls are recorded, and every call
        // returns null.
        val navigator = Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, method, args ->
            if (method.name == "attachFragment") attached += args[0] as Fragment
            null
        } as Navigator

        TicketingOpenerImpl(navigator).openTicketing("3")

        // single() fails the test unless exactly one fragment was attached.
        val fragment = attached.single() as TicketingComposeFragment
        TicketingComposeFragmentBuilder.injectArguments(fragment)
        assertEquals("3", fragment.competitionId)
    }
}
