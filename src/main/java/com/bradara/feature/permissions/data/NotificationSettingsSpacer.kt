package com.bradara.feature.permissions.data

/** A gap between two groups of rows in the notification settings list. */
object NotificationSettingsSpacer : NotificationSettingsDataModel()
