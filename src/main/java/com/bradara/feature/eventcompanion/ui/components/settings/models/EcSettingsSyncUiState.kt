/*
 * Holds a sync icon's resource id and a flag for whether it is enabled.
 */
package com.bradara.feature.eventcompanion.ui.components.settings.models

data class EcSettingsSyncUiState(
    val iconResId: Int,
    val isIconEnabled: Boolean,
)
