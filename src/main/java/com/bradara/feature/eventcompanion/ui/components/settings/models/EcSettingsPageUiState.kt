/*
 * Gathers all content for one settings page, tagged with its competition id: title, optional logo
 * id, header, footer, matches section and host-city model.
 */
package com.bradara.feature.eventcompanion.ui.components.settings.models

data class EcSettingsPageUiState(
    val competitionId: String,
    val pageTitle: String,
    val pageLogoCompResId: Int?,
    val header: EcSettingsHeaderUiModel,
    val footer:  EcSettinggsFooterUiModel,
    val yourMatches: EcYourMatchesUiModel,
    val hostCity: EcSettingsHostCity
)
