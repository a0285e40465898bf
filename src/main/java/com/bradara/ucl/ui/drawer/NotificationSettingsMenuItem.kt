/*
 * Debug drawer entry that leaves the app through an external intent built by
 * notificationSettingsIntent; createFragment gives null because navigateTo does all the work.
 */
package com.bradara.ucl.ui.drawer

import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.utils.notificationSettingsIntent
import com.bradara.feature.menu.models.NavigationItemDelegate

class NotificationSettingsMenuItem(
    private val items: DebugMenuItems,
) : NavigationItemDelegate() {
    private val menuEntry: MenuEntry = MenuEntry.createDebug(CoreContent.Type.DEBUG_NOTIFICATION_SETTINGS_SCREEN)

    override fun getTitle(): String = "Open notification settings"

    override fun getEntry(): MenuEntry = menuEntry

    override fun createFragment(clearingHistory: Boolean): Fragment? = null

    override fun navigateTo(navigator: Navigator, competitionTrackingName: String) {
        // The intent is built from the injected application context, so no activity is needed to
        // create it; starting it is left to the navigator.
        navigator.startExternalIntent(items.context.notificationSettingsIntent())
    }

    override fun getOrder(): Int = 0
}
