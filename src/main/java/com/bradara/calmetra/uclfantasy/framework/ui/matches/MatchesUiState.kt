/*
 * Holds the matches screen's rounds, the default selected id (0 unless given) and the spinner menu
 * items as one UiState.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches

import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemEnum
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiState
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem

data class MatchesUiState(
    val rounds: List<Round>,
    val defaultSelectedMdId: Int=0,
    val menuItems: List<SpinnerItem<MenuItemEnum>> = emptyList()
) : UiState
