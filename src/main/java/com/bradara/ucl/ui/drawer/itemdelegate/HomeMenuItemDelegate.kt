/*
 * Supplies the home feed for navigation: createFragment always asks HomeOpener for the home feed
 * fragment with false, ignoring the entry and createNew.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment

import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.menu.models.NavigationItemDelegate

class HomeMenuItemDelegate(private val menuEntry: MenuEntry?, private val homeOpener: HomeOpener) : NavigationItemDelegate() {


    /**
     * Returns the active home icon id, which pairs with the plain icon id returned by getOrder.
     */
    override fun getCount(): Int = R.drawable.ic_bottom_nav_home_active

    override fun getEntry(): MenuEntry? = menuEntry

    override fun createFragment(createNew: Boolean): Fragment? {
        return homeOpener.createHomeFeedFragment(false)
    }

    override fun getOrder(): Int {
        return R.drawable.ic_bottom_nav_home
    }

}
