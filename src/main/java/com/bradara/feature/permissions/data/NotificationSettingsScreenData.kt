package com.bradara.feature.permissions.data

import com.bradara.android.core.ui.settings.SettingsFragmentAction
import com.bradara.feature.core.panenka.compose.Theme

data class NotificationSettingsScreenData(
    val models: List<NotificationSettingsDataModel>,
    val onBackButtonPressed: SettingsFragmentAction,
    val allowedTheme: Theme
) {
    /**
     * Replaces only models; the back action and theme carry over unchanged.
     */
    fun withModels(models: List<NotificationSettingsDataModel>) = copy(models = models)
}
