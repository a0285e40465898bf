/*
 * Carries the single text string used for a settings page header.
 */
package com.bradara.feature.eventcompanion.ui.components.settings.models

data class EcSettingsHeaderUiModel(
    val text: String
)
