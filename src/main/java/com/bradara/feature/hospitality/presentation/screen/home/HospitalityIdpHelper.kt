package com.bradara.feature.hospitality.presentation.screen.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * What the hospitality hub asks of the app's sign-in before it shows the predictor card. The app
 * binds it without a body, so by default the fetch completes at once and the card shows.
 */
interface HospitalityIdpHelper {
    fun fetchPredictor(): Flow<Unit> = flowOf(Unit)
}
