/*
 * Carries a settings footer's plain text and its link text separately.
 */
package com.bradara.feature.eventcompanion.ui.components.settings.models

data class EcSettinggsFooterUiModel(
    val text: String,
    val linkText: String,
)
