/*
 * A ticketing menu item that shows the fragment TicketingComposeFragmentBuilder builds for the
 * entry's competition.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.ucl.ui.ticketing.TicketingComposeFragmentBuilder

class TicketingNavigationItem(private val entry: MenuEntry?)
    : NavigationItemDelegate() {

    override fun getEntry(): MenuEntry? = entry
    override fun getOrder(): Int = R.drawable.ic_bottom_bar_tickets
    override fun getCount(): Int = R.drawable.ic_bottom_bar_tickets_active
    /**
     * A null entry or competitionId yields no fragment, and isDrawerMode plays no part.
     */
    override fun createFragment(isDrawerMode: Boolean): Fragment? = entry?.competitionId?.let {
        TicketingComposeFragmentBuilder(it).build()
    }
}
