package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isTeamNameEditable
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentLeaguesBinding
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.uclfantasy.framework.menu.setUpMenuItems

import kotlinx.coroutines.flow.FlowCollector

/**
 * Renders toolbar menu items for the leagues tab on each game-day emission.
 * The menu items depend on whether the team name is editable for the
 * emitted game day.
 */
private class LeaguesToolbarMenuCollector<T>(
    private val binding: UclfantasyFragmentLeaguesBinding,
    private val fragment: LeaguesFragment,
) : FlowCollector<GameDay?> {
    /**
     * The menu is rebuilt on every emission, including a null game day.
     */
    override suspend fun emit(value: GameDay?) {
        // A null game day goes into isTeamNameEditable unchanged, and each emission creates a new
        // HomeTabSelectionHandler.
        binding.imgBtnToolbarMenu.setUpMenuItems(
            fragment.fantasyViewModel.menuItemDataHelper.getMenuItems(
                MenuItemDataHelper.Screens.Leagues,
                value.isTeamNameEditable(),
            ),
            fragment,
            fragment.fantasyViewModel.store,
            handleHomeTabNavigation = HomeTabSelectionHandler(fragment),
        )
    }
}
