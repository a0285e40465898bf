/*
 * Holds everything the host city sheet needs to draw once data has loaded, callbacks included, as
 * one immutable value.
 */
package com.bradara.feature.eventcompanion.settings.hostcity

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.core.panenka.compose.Theme

/**
 * It extends BaseUiState, so the screen can tell it apart from EmptyState when it matches on the
 * state.
 */
data class EcSettingsHostCityUiModelState(
    val theme: Theme,
    val expandedTitle: String,
    val collapsedTitle: String,
    val cities: List<EventCompanionCity>,
    val onCitySelected: (EventCompanionCity) -> Unit,
    val selectedCity: EventCompanionCity?,
    val onSaveClicked: () -> Unit,
    val saveButtonText: String
) : BaseUiState()
