/*
 * Forwards a single city option choice to the view model, together with the competition id of the
 * page the handler was built for.
 */
package com.bradara.feature.eventcompanion.settings

import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsPageUiState
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity

internal class SingleCitySelectedHandler(
    private val viewModel: EventCompanionSettingsViewModel,
    private val pageState: EcSettingsPageUiState,
) : (EcSettingsSingleCity.Option) -> Unit {

    override fun invoke(selectedOption: EcSettingsSingleCity.Option) {
        val competitionId = pageState.competitionId

        viewModel.onSingleCitySelected(competitionId, selectedOption)
    }
}
