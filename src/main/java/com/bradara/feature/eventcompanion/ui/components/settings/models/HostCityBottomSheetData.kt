/*
 * Names the competition a host-city bottom sheet serves and its selected city, if any.
 */
package com.bradara.feature.eventcompanion.ui.components.settings.models

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity

data class HostCityBottomSheetData(
    val competitionId: String,
    val selectedCity: EventCompanionCity?
)
