/*
 * Shows or hides the toolbar menu button for each kebab menu value. When the button is shown, its
 * items are set up with the fragment, the fragment's store and a handler that selects home tabs.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.home.overview

import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentHomeOverviewBinding
import com.bradara.calmetra.weurofantasy.framework.menu.setUpMenuItems
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.home.KebabMenuData
import kotlinx.coroutines.flow.FlowCollector

internal class KebabMenuDataCollector(
    private val binding: WeurofantasyFragmentHomeOverviewBinding,
    private val fragment: OverviewFragment,
) : FlowCollector<KebabMenuData> {

    override suspend fun emit(value: KebabMenuData) {
        // Every visible emission sets the items up again, so the button reflects the latest menu
        // list.
        if (value.isVisible) {
            binding.imgBtnToolbarMenu.show()
            binding.imgBtnToolbarMenu.setUpMenuItems(
                items = value.menuItems,
                fragment = fragment,
                store = fragment.store,
                action = MenuActionHandler(fragment),
            )
        } else {
            // A hidden value only changes visibility, so any items set up earlier stay attached to
            // the button.
            binding.imgBtnToolbarMenu.invisible()
        }
    }

}
