package com.bradara.feature.menu

import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.models.NavigationItemDelegate

/**
 * Makes the menu item of one content type (bound by type in the map NavigationItemProvider takes)
 * for a remote-settings menu entry, or for no entry (debug items, the added more-menu item).
 * A null delegate leaves the entry out of the menu.
 */
interface NavigationItemFactory {
    fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate?
}
