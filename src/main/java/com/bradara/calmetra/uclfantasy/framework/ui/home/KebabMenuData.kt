/*
 * Holds whether the home kebab menu is shown and which menu items it lists.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home

import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemEnum
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem

data class KebabMenuData(
    val isVisible: Boolean,
    val menuItems: List<SpinnerItem<MenuItemEnum>>
)
