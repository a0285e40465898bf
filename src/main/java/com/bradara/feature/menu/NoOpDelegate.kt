package com.bradara.feature.menu

import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.models.NavigationItemDelegate

/**
 * A menu item with no entry and no screen: the slot of a debug item that makes no delegate.
 */
class NoOpDelegate : NavigationItemDelegate() {
    override fun createFragment(isSelected: Boolean): Fragment? = null

    override fun getEntry(): MenuEntry? = null

    override fun getOrder(): Int = 0
}
