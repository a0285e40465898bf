/*
 * Debug drawer entry that opens the debug settings fragment from the shared screens opener on each
 * createFragment call; trackClick is not overridden here, so the base class behaviour applies.
 */
package com.bradara.ucl.ui.drawer

import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.models.NavigationItemDelegate

class DebugSettingsMenuItem(private val items: DebugMenuItems) : NavigationItemDelegate() {
    private val menuEntry: MenuEntry = MenuEntry.createDebug(CoreContent.Type.DEBUG_SETTINGS_SCREEN)

    override fun getTitle(): String =
        "Debug Settings"

    override fun getEntry(): MenuEntry =
        menuEntry

    override fun createFragment(clearingHistory: Boolean): Fragment? =
        items.debugScreensOpener.openDebugSettings()

    override fun getOrder(): Int = 0
}
