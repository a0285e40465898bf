/*
 * Drawer menu item for the clubs entry that opens the teams hub. getCount reports the active clubs
 * drawable id and getOrder reports the plain clubs drawable id, while the fragment comes from the
 * teams hub opener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment

import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.TeamsHubOpener
import com.bradara.feature.menu.models.NavigationItemDelegate

/**
 * Menu item created by [ClubsItemDelegate] that opens the teams hub.
 */
class ClubsItemDelegateProvide1CreateItemDelegate1(private val entry: MenuEntry?, private val teamsHubOpener: TeamsHubOpener) :
    NavigationItemDelegate() {
    override fun getCount(): Int = R.drawable.ic_bottom_nav_clubs_active

    override fun getEntry(): MenuEntry? = entry

    override fun getOrder(): Int = R.drawable.ic_bottom_nav_clubs

    /**
     * getTeamsHub receives null for both of its arguments; the entry and isSelected are not used,
     * so the same call is made each time.
     */
    override fun createFragment(isSelected: Boolean): Fragment? = teamsHubOpener.getTeamsHub(null, null)
}
