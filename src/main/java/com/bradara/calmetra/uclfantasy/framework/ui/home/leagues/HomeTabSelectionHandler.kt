package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeTab

/**
 * Forwards tab selections from the toolbar menu to the home view-model.
 */
internal class HomeTabSelectionHandler(private val fragment: LeaguesFragment) :
    Function1<HomeTab, Unit> {
    /**
     * Only forwards the tab and keeps no selection state of its own.
     */
    override fun invoke(it: HomeTab) {
        fragment.homeViewModel.setSelectTab(it)
    }
}
