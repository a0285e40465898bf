/*
 * Persists the yes/no answer to the single-city question for one competition and leaves the pages
 * state untouched. The competition structure is loaded first so that its seasonYear can be saved
 * with the answer.
 */
package com.bradara.feature.eventcompanion.settings

import com.bradara.feature.eventcompanion.api.settings.SingleCityNegativeResponse
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity

class OnSingleCitySelectedAction(
    private val viewModel: EventCompanionSettingsViewModel,
    private val cityName: String,
    private val option: EcSettingsSingleCity.Option
) {

    suspend operator fun invoke() {
        val competition = viewModel.competitionStructureRepository.getStructureModel(cityName)
        // YES stores the first host city, NO clears it and is reported as a negative answer
        val isNegative = when (option) {
            EcSettingsSingleCity.Option.YES -> {
                // An empty host-city list saves null, the same stored result as answering NO.
                val city = viewModel.rsRepository.loadHostCities(cityName).firstOrNull()
                viewModel.settingsConfig.saveSelectedHostCity(cityName, city)
                false
            }

            EcSettingsSingleCity.Option.NO -> {
                viewModel.settingsConfig.saveSelectedHostCity(cityName, null)
                true
            }
        }
        // Written for both options, together with the competition's seasonYear.
        viewModel.settingsRepository.saveSingleCityNegativeResponse(
            response = SingleCityNegativeResponse(
                cityName,
                isNegative,
                competition.seasonYear
            )
        )
    }

}
