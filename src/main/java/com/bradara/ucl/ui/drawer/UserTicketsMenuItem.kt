package com.bradara.ucl.ui.drawer

import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.models.NavigationItemDelegate

/**
 * Each entry is tied to one competition, and its title shows that competition's code. ticketsArg
 * (the competition id) is passed unchanged to the tickets debug screen.
 */
class UserTicketsMenuItem(
    private val competition: Competition,
    private val items: DebugMenuItems,
    private val ticketsArg: String
) : NavigationItemDelegate() {
    private val menuEntry: MenuEntry = MenuEntry.createDebug(CoreContent.Type.DEBUG_TICKETS_SCREEN)

    override fun getTitle(): String =
        "User tickets: ${competition.competitionCode}"

    override fun getEntry(): MenuEntry =
        menuEntry

    override fun createFragment(clearingHistory: Boolean): Fragment? =
        items.debugScreensOpener.openUserTicketsDebug(ticketsArg)

    /**
     * Left empty so this entry sends no click tracking.
     */
    override fun trackClick(competitionTrackingName: String) {
        // no tracking for this debug entry
    }

    override fun getOrder(): Int = 0
}
