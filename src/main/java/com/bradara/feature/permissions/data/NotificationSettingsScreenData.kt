/*
 * Holds the notification settings screen state: the list models, a back callback and a theme.
 */
package com.bradara.feature.permissions.data

import com.bradara.feature.core.panenka.compose.Theme

data class NotificationSettingsScreenData(
    val models: List<NotificationSettingsDataModel>,
    val onBackButtonPressed: () -> Unit,
    val allowedTheme: Theme
) {
    /**
     * Returns a copy with only the list replaced, so the callback and theme carry over.
     */
    fun withModels(models: List<NotificationSettingsDataModel>) = copy(models = models)
}
