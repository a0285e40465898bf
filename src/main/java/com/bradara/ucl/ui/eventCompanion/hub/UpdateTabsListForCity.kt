/*
 * Switches the hub to a city and tab. It emits the selected tab index, a switcher item for the
 * city built with no tickets, and its festivals article id, then tracks the tab. A null city
 * clears selectedCity and is tracked with an empty name.
 */
package com.bradara.ucl.ui.eventCompanion.hub

import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.eventcompanion.EventCompanionPage
import com.bradara.feature.eventcompanion.utils.createCitySwitcherItem
import kotlinx.coroutines.launch

suspend fun updateTabsListForCity(viewModel: EventCompanionScreenViewModel, city: EventCompanionCity?, selectedTab: EventCompanionPage.ECTab?) {
    with(viewModel) {
        // The profile load is not awaited, so state is emitted before it finishes.
        viewModelScope.launch {
            acquireUserProfile()
        }
        val festivalsArticleId = getFestivalsArticleId(city)
        val selectedIndex = getSelectedTabIndex(selectedTab)
        uiState.emit(
            uiState.value.copy(
                selectedPageIndex = selectedIndex,
                selectedCity = city?.let { createCitySwitcherItem(it, emptyList(), false, false, "", "") },
                festivalsArticleId = festivalsArticleId,
            ),
        )
        trackTabSelected(selectedIndex, city?.cityNameENG.orEmpty())
    }
}
