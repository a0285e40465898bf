/*
 * Drawer menu item for the coefficients entry. It returns the entry it was built with, reports the
 * UEFA rankings drawable id from getOrder, and builds its screen through the coefficients opener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment

import com.bradara.euro2016.R
import com.bradara.feature.coefficients.presentation.CoefficientsOpener
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.models.NavigationItemDelegate

/**
 * Menu item created by [CoefficientsNavigationItemDelegate] that opens the coefficients screen.
 */
class CoefficientsNavigationItemDelegateProvide1CreateItemDelegate1(private val entry: MenuEntry?, private val coefficientsOpener: CoefficientsOpener) :
    NavigationItemDelegate() {
    override fun getEntry(): MenuEntry? = entry

    override fun getOrder(): Int = R.drawable.ic_uefa_rankings

    /**
     * The arguments are fixed at null and 0. Because isSelected and the entry are ignored, every
     * call makes the same request, even when the entry is null.
     */
    override fun createFragment(isSelected: Boolean): Fragment? = coefficientsOpener.createCoefficientsFragment(null, 0)
}
