/*
 * Sets up the league home screen by copying the current user into state and collecting kebab menu
 * data for the Leagues screen into menuItems. A create or join popup request stored in saved state
 * is replayed as the matching button-click event.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import com.bradara.calmetra.uclfantasy.business.CurrentUser
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun LeagueHomeViewModel.loadLeagueHome(scope: CoroutineScope) {
  val user = CurrentUser.user
  setState { it.copy(user = user) }
  // The flow keeps collecting in the given scope, and each emission replaces menuItems.
  getKebabMenuDataUseCase(MenuItemDataHelper.Screens.Leagues)
    .onEach { data ->
      setState { it.copy(menuItems = data.menuItems) }
    }
    .launchIn(scope)
  // A missing key gives null, which takes the empty branch, so no popup opens.
  val popupType: LeaguePopupType? = savedStateHandle["show_league_popup_type"]
  when (popupType) {
    LeaguePopupType.CREATE -> {
      setEvent(LeagueHomeUiEvent.CreateLeagueButtonClick)
    }
    LeaguePopupType.JOIN -> {
      setEvent(LeagueHomeUiEvent.JoinLeagueButtonClick)
    }

    null -> {}
  }
}
