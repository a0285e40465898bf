/*
 * Debug drawer entry that opens the multi-match screen directly through the injected opener with a
 * fixed match day id string, instead of returning a fragment or going through the navigator;
 * clicks on it are not tracked.
 */
package com.bradara.ucl.ui.drawer

import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.eidos.selritia.multimatch.MultiMatchSelriTiaArgs
import com.bradara.feature.menu.models.NavigationItemDelegate

class MultiMatchSelriTiaMenuItem(
    private val items: DebugMenuItems,
) : NavigationItemDelegate() {
    private val menuEntry: MenuEntry = MenuEntry.createDebug(CoreContent.Type.DEBUG_MULTI_MATCH_SELRITIA_SCREEN)

    override fun getTitle(): String = "MultiMatch Selritia"

    override fun getEntry(): MenuEntry = menuEntry

    override fun createFragment(clearingHistory: Boolean): Fragment? = null

    override fun navigateTo(navigator: Navigator, competitionTrackingName: String) {
        // Runs on each selection, so every pick builds fresh arguments carrying the same id.
        items.multiMatchSelriTiaOpener.open(MultiMatchSelriTiaArgs("___MISSING_MATCH_DAY_ID____"))
    }

    override fun trackClick(competitionTrackingName: String) {
        // no tracking for this debug entry
    }

    override fun getOrder(): Int = 0
}
