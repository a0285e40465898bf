package com.bradara.feature.permissions.data

/** A row of the notification settings list: a header, a switch or a team. */
sealed class NotificationSettingsDataModel
