/*
 * Applies each kebab menu state to the toolbar menu button. A visible state shows the button and
 * rebuilds its menu items; a hidden state makes the button invisible. Tab choices made from the
 * menu go to the home view model through selectTab.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHomeOverviewBinding
import com.bradara.calmetra.uclfantasy.framework.menu.setUpMenuItems
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeTab
import com.bradara.calmetra.uclfantasy.framework.ui.home.KebabMenuData
import kotlinx.coroutines.flow.FlowCollector

internal class KebabMenuCollector(
    private val binding: UclfantasyFragmentHomeOverviewBinding,
    private val fragment: OverviewFragment,
) : FlowCollector<KebabMenuData> {

    override suspend fun emit(value: KebabMenuData) {
        if (value.isVisible) {
            binding.imgBtnToolbarMenu.show()
            // Items are set up again on every visible emission, even when the menu items did not
            // change.
            binding.imgBtnToolbarMenu.setUpMenuItems(
                menuItems = value.menuItems,
                fragment = fragment,
                store = fragment.store,
                handleHomeTabNavigation = { tab -> selectTab(fragment, tab) },
            )
        } else {
            binding.imgBtnToolbarMenu.invisible()
        }
    }

    companion object {
        /**
         * Kept in the companion so it needs only the fragment, not a collector instance.
         */
        fun selectTab(fragment: OverviewFragment, tab: HomeTab) {
            fragment.homeViewModel.setSelectTab(tab)
        }
    }
}
