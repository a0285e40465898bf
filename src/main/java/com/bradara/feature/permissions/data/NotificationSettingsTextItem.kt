package com.bradara.feature.permissions.data

/** The list's first row: the notification settings info text (NotificationSettingsInfo). */
class NotificationSettingsTextItem : NotificationSettingsDataModel()
