/*
 * Backs the history drawer entry. createFragment ignores the menu entry and createNew and asks
 * HistoryHubOpener for a hub fragment on every call, while getOrder returns the history drawer
 * icon id.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment

import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.HistoryHubOpener
import com.bradara.feature.menu.models.NavigationItemDelegate

class HistoryMenuItemDelegate(private val menuEntry: MenuEntry?, private val historyHubOpener: HistoryHubOpener) : NavigationItemDelegate() {

    override fun getEntry(): MenuEntry? = menuEntry

    override fun createFragment(createNew: Boolean): Fragment? {
        return historyHubOpener.createHistoryHubFragment()
    }
    override fun getOrder(): Int {
        return R.drawable.ic_drawer_history
    }
}
