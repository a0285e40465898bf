/*
 * Composes the host city selection sheet from the current sheet data, and composes nothing while
 * that data is null. Its Save callback is a HostCitySelectedHandler, which saves through the view
 * model and then hides the sheet.
 */
package com.bradara.feature.eventcompanion.settings

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.eventcompanion.settings.hostcity.EcSettingsBottomSheetSelectHostCityScreen
import com.bradara.feature.eventcompanion.ui.components.settings.models.HostCityBottomSheetData
import kotlinx.coroutines.CoroutineScope

internal class HostCitySheetContent(
    private val hostCityState: State<HostCityBottomSheetData?>,
    private val sheetState: ModalBottomSheetState,
    private val viewModel: EventCompanionSettingsViewModel,
    private val scope: CoroutineScope
) {

    @Composable
    operator fun invoke() {
        // Reading value during composition makes this recompose when the state changes; inside run
        // the sheet data is the receiver, so competitionId, selectedCity and this all refer to it.
        hostCityState.value?.run {
            // The coroutine scope is reached through this@HostCitySheetContent.
            EcSettingsBottomSheetSelectHostCityScreen(
                competitionId = competitionId,
                city = selectedCity,
                sheetState = sheetState,
                onSaveButtonClicked = HostCitySelectedHandler(
                    viewModel,
                    this,
                    this@HostCitySheetContent.scope,
                    sheetState
                )
            )
        }
    }
}
