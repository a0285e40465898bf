/*
 * Adapts a tab chosen from the menu into a call on the home view model that sets that tab as
 * selected.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.home.overview

import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeTab

private fun selectTab(fragment: OverviewFragment, tab: HomeTab) {
    fragment.homeViewModel.setSelectTab(tab)
}

internal class MenuActionHandler(
    private val fragment: OverviewFragment,
) : (HomeTab) -> Unit {

    override fun invoke(tab: HomeTab) {
        selectTab(fragment, tab)
    }

}
