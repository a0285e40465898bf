/*
 * Handles the Save click in the host city sheet by passing the chosen city and the sheet data's
 * competition id to the view model, then hiding the sheet.
 */
package com.bradara.feature.eventcompanion.settings

import androidx.compose.material.ModalBottomSheetState
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.eventcompanion.ui.components.settings.models.HostCityBottomSheetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HostCitySelectedHandler(
    private val viewModel: EventCompanionSettingsViewModel,
    private val data: HostCityBottomSheetData,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : (EventCompanionCity) -> Unit {

    override fun invoke(city: EventCompanionCity) {
        val competitionId = data.competitionId

        viewModel.onHostCitySaveButtonClicked(city, competitionId)

        // hide suspends while the sheet animates, so it runs in a coroutine launched after the
        // save call.
        scope.launch {
            sheetState.hide()
        }
    }
}
