/*
 * Backs the In The Zone drawer entry. createFragment ignores the menu entry and createNew and
 * returns whatever InTheZoneOpener.build gives, while getOrder returns the icon id held in
 * iconDrawable.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment

import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.inthezone.presentation.InTheZoneOpener
import com.bradara.feature.menu.models.NavigationItemDelegate

class InTheZoneMenuItemDelegate(private val menuEntry: MenuEntry?,
                                private val inTheZoneOpener: InTheZoneOpener) : NavigationItemDelegate() {

    override fun getEntry(): MenuEntry? = menuEntry

    override fun createFragment(createNew: Boolean): Fragment? {
        // A new build call is made each time createFragment runs.
        return inTheZoneOpener.build()
    }

    private val iconDrawable: Int = R.drawable.ic_in_the_zone

    override fun getOrder(): Int {
        return iconDrawable
    }
}
