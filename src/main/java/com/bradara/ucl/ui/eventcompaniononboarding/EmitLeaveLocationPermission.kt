/*
 * Emits the given city, possibly null, on the view model's effect flow.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity

internal suspend fun EventCompanionOnboardingViewModel.emitLeaveLocationPermission(city: EventCompanionCity?) {
    effectFlow.emit(city)
}
