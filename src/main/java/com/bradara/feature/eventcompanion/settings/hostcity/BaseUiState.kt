package com.bradara.feature.eventcompanion.settings.hostcity

/**
 * The host-city picker's state: [EmptyState] until the view model has loaded the cities, then an
 * [EcSettingsHostCityUiModelState].
 */
sealed class BaseUiState

object EmptyState : BaseUiState()
