/*
 * Saves a single-city response with isAnswered false for the current competition and its season
 * year, then tracks city.cityNameENG in analytics.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.eventcompanion.api.settings.SingleCityNegativeResponse

internal suspend fun EventCompanionOnboardingViewModel.saveSingleCityResponse(
    city: EventCompanionCity
) {
    val competitionId = competitionId
    val model = competitionStructureRepository.getCompStructureModel(competitionId)
    // This uses the same SingleCityNegativeResponse type as saveNegativeCityResponse, so the false
    // isAnswered flag is the only field that tells the two saved records apart.
    val saveData = SingleCityNegativeResponse(
        competitionID = competitionId,
        isAnswered = false,
        season = model.seasonYear
    )
    ecSettingsRepository.saveSingleCityNegativeResponse(saveData)
    spectatorAnalyticsHelper.trackSelectedCity(city.cityNameENG)
}
