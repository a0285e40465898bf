/*
 * Drives `StandingsNavigationItem.navigateTo` against proxy fakes and checks two outcomes. The
 * fake `StandingsOpener` returns one fixed fragment. The fake `Navigator` records every call. A
 * tracker added to `GlobalTracker` records every logged event. The test then checks that exactly
 * one navigator call replaced the fragment with that same instance, and that the click event
 * carried the menu entry's analytics action and the label passed in.
 */
package com.bradara.feature.menu.models

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.core.tracking.global.BaseTracker
import com.bradara.feature.core.tracking.global.GlobalTracker
import com.bradara.ucl.ui.drawer.itemdelegate.StandingsNavigationItem
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A menu item's click: its screen replaces the root (not attached on top of it), and the click is tracked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationItemDelegateTest {

    @Test
    fun aMenuItemsScreenReplacesTheRootAndTheClickIsTracked() {
        val standings = Fragment()
        // Only `getStandingsHub` answers, with the fragment; every other method returns null.
        val opener = Proxy.newProxyInstance(StandingsOpener::class.java.classLoader, arrayOf(StandingsOpener::class.java)) { _, method, _ ->
            if (method.name == "getStandingsHub") standings else null
        } as StandingsOpener
        val navigation = mutableListOf<Pair<String, List<Any?>>>()
        // Records each call's name and arguments. A primitive `Boolean` method gets false, because
        // a proxy returning null for a primitive return type throws `NullPointerException`.
        val navigator = Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, method, args ->
            navigation.add(method.name to args.orEmpty().toList())
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as Navigator
        val events = mutableListOf<Pair<String, Bundle?>>()
        // Registered with the global tracker, so the item's tracking calls reach this instance;
        // only `logAppEvent` records anything.
        GlobalTracker.addTracker(object : BaseTracker {
            override fun getTrackerName() = "menu"
            override fun setCurrentScreen(screenName: String) {}
            override fun setUserProperty(key: String, value: String?) {}
            override fun logAppEvent(bundle: Bundle?, eventName: String) {
                events.add(eventName to bundle)
            }
        })
        // The entry's analytics map supplies the event action "standings".
        val item = StandingsNavigationItem(
            MenuEntry(true, CoreContent.Type.STANDINGS, analytics = mapOf("event_action" to "standings")), opener,
        )

        // "ucl" comes back as the event's label.
        item.navigateTo(navigator, "ucl")

        // Exactly one navigator call, and it is `replaceFragment`; any extra call, such as one
        // that adds on top of the root, fails here.
        assertEquals(listOf("replaceFragment"), navigation.map { it.first })
        // The first argument is the opener's fragment itself, checked by identity rather than
        // equality.
        assertSame(standings, navigation.single().second.first())
        // `single` with a predicate throws unless exactly one navigation_menu event was logged;
        // events with other names are ignored.
        val click = events.single { it.first == "navigation_menu" }.second!!
        // The bundle keys carry a ua_ prefix, and the action is copied from the entry's analytics
        // map.
        assertEquals("standings", click.getString("ua_event_action"))
        assertEquals("ucl", click.getString("ua_event_label"))
        assertEquals("standings", click.getString("navigation_type"))
    }
}
