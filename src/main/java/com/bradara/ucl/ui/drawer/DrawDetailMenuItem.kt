package com.bradara.ucl.ui.drawer

import androidx.fragment.app.Fragment
import debug.drawid.DrawIdInputHandler
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.menu.models.NavigationItemDelegate

class DrawDetailMenuItem(
    private val items: DebugMenuItems,
) : NavigationItemDelegate() {
    private val menuEntry: MenuEntry = MenuEntry.createDebug(CoreContent.Type.DEBUG_DRAW_DETAIL_SCREEN)

    override fun getTitle(): String = "Draw detail Opener"

    override fun getEntry(): MenuEntry = menuEntry

    override fun createFragment(clearingHistory: Boolean): Fragment? = null

    override fun navigateTo(navigator: Navigator, competitionTrackingName: String) {
        // The draw id dialog needs an activity, so it is shown inside the navigator callback that
        // supplies one. createFragment returns null because this path handles navigation.
        navigator.navigateWithCallback(DrawIdInputHandler(items, 0))
    }

    override fun trackClick(competitionTrackingName: String) {
        // no tracking for this debug entry
    }

    override fun getOrder(): Int = 0
}
