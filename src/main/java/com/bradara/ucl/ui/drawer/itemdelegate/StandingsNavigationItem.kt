/*
 * A standings menu item that keeps the entry it was built with and opens the standings hub through
 * the injected StandingsOpener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.menu.models.NavigationItemDelegate

class StandingsNavigationItem(private val menuEntry: MenuEntry?, private val standingsOpener: StandingsOpener) : NavigationItemDelegate() {
    override fun getEntry(): MenuEntry? = menuEntry
    override fun getCount(): Int = R.drawable.ic_bottom_nav_standings_active
    override fun getOrder(): Int = R.drawable.ic_bottom_nav_standings
    /**
     * The hub receives the negation of isDrawerMode, so a drawer caller passes false.
     */
    override fun createFragment(isDrawerMode: Boolean): Fragment = standingsOpener.getStandingsHub(!isDrawerMode)
}
