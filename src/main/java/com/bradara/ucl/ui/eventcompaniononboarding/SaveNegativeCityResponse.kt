/*
 * Saves a single-city response for the current competition, stamped with the season year read from
 * its competition structure model.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.eventcompanion.api.settings.SingleCityNegativeResponse

internal suspend fun EventCompanionOnboardingViewModel.saveNegativeCityResponse() {
    val competitionId = competitionId
    val model = competitionStructureRepository.getCompStructureModel(competitionId)
    // isAnswered is true here, unlike in saveSingleCityResponse, which writes the same type with
    // false.
    val saveData = SingleCityNegativeResponse(
        competitionID = competitionId,
        isAnswered = true,
        season = model.seasonYear
    )
    ecSettingsRepository.saveSingleCityNegativeResponse(saveData)
}
