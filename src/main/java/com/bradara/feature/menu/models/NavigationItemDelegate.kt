package com.bradara.feature.menu.models

import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

@JvmSuppressWildcards
abstract class NavigationItemDelegate : NavigationBaseItem {

    var enabled = false

    /** Set by the more menu while the audio show is live (the podcast entry then shows as live). */
    var isLive = false

    /**
     * Computed on the first getCount() call (from getOrder()) and cached for this instance.
     */
    private val itemCount: Int by lazy { getOrder() }

    abstract override fun createFragment(isSelected: Boolean): Fragment?
    abstract fun getEntry(): MenuEntry?

    abstract override fun getOrder(): Int
    override fun getIconRes(): Int? = null
    override fun getCount(): Int = itemCount

    override fun getTitle(): String? = getEntry()?.titleForLang()

    override fun navigateTo(navigator: Navigator, competitionTrackingName: String) {
        // Always asks for the unselected fragment. When it is null, nothing is shown, but the
        // click is still tracked. A menu item's screen is a root: the back stack is cleared and the
        // screen replaces the root without being pushed, so its own clear (BaseFragment, top
        // level) finds nothing left to pop.
        val fragment = createFragment(false)

        fragment?.let {
            navigator.replaceFragment(it)
        }

        trackClick(competitionTrackingName)
    }

    open fun trackClick(competitionTrackingName: String) {
        // Without an entry or with null or empty analytics, no click event is sent.
        val entry = getEntry() ?: return
        val analytics = entry.analytics

        if (analytics.isNullOrEmpty()) {
            return
        }

        // A missing "event_action" is sent as an empty string, both as the action and as
        // navigation_type.
        val eventAction = analytics.get("event_action") ?: ""

        GlobalTrackerHelper.Click.track(
            ClickTrackingDefinition(
                eventName = "navigation_menu",
                action = eventAction,
                label = competitionTrackingName,
                extraMetadata = mapOf("navigation_type" to eventAction),
            )
        )
    }
}
