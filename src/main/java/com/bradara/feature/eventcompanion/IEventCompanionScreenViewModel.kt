package com.bradara.feature.eventcompanion

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import kotlinx.coroutines.flow.MutableStateFlow

interface IEventCompanionScreenViewModel {
    fun hasTickets(): Boolean
    /**
     * Both state flows hold nullable values, so collectors must handle null as well as a model.
     */
    fun getUiState(): MutableStateFlow<EventCompanionScreenStateModel?>
    fun getCitiesState(): MutableStateFlow<CitiesBottomSheetModel?>

    fun onBackPressed()
    fun selectPage(selectedTabIndex: Int)
    fun onCitySwitcherClosed()
    fun selectCity(city: EventCompanionCity)
    fun onAlviRoClicked()
}
