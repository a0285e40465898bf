package com.bradara.feature.eventcompanion

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import kotlinx.coroutines.flow.MutableStateFlow

interface IEventCompanionScreenViewModel {
    /**
     * Build each update with copy(): a StateFlow skips values equal to the current one.
     */
    val uiState: MutableStateFlow<EventCompanionScreenStateModel>

    /**
     * Holds a SnackbarPromptData, a LanguagePromptData or null.
     */
    val promptState: MutableStateFlow<Any?>

    fun hasTickets(): Boolean
    fun onHideSnackbar()
    fun onCitySwitcherClosed()
    fun onCitySelected(city: EventCompanionCity)
    fun onPageSelected(index: Int)
    fun updateMyCities()
}
