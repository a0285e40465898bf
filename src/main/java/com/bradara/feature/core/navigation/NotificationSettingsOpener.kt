/*
 * Opens notification settings given only a subtitle, which cannot be null.
 */
package com.bradara.feature.core.navigation

interface NotificationSettingsOpener {
    fun openNotificationSettings(subtitle: String)
}
