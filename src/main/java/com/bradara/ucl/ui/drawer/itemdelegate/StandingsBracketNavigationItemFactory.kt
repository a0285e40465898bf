/*
 * Makes menu entries into navigation items that open the standings hub. createItemDelegate wraps
 * each entry in an anonymous delegate that captures it along with the factory's StandingsOpener,
 * so one factory can serve any number of entries.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate

class StandingsBracketNavigationItemFactory(val standingsOpener: StandingsOpener) : NavigationItemFactory {
    override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate = object : NavigationItemDelegate() {
        override fun getEntry(): MenuEntry? = entry

        // getOrder answers with the plain bracket drawable, and getCount answers with its active
        // variant.
        override fun getOrder(): Int = R.drawable.ic_bottom_nav_bracket

        // The flag is inverted, so a drawer-mode request asks the hub for false and a non-drawer
        // request asks for true.
        override fun createFragment(isDrawerMode: Boolean): Fragment = standingsOpener.getStandingsHub(!isDrawerMode)

        override fun getCount(): Int = R.drawable.ic_bottom_nav_bracket_active
    }

}
