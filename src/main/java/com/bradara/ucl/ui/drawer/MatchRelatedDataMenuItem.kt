/*
 * Debug drawer entry for match related data whose fragment comes from openMatchWrapperDataDebug on
 * the shared screens opener; trackClick is not overridden, so the base class behaviour applies.
 */
package com.bradara.ucl.ui.drawer

import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.models.NavigationItemDelegate

class MatchRelatedDataMenuItem(
    private val items: DebugMenuItems,
) : NavigationItemDelegate() {
    private val menuEntry: MenuEntry = MenuEntry.createDebug(CoreContent.Type.DEBUG_MATCH_RELATED_DATA_SCREEN)

    override fun getTitle(): String = "Match related data"

    override fun getEntry(): MenuEntry = menuEntry

    override fun createFragment(clearingHistory: Boolean): Fragment? = items.debugScreensOpener.openMatchWrapperDataDebug()

    override fun getOrder(): Int = 0
}
