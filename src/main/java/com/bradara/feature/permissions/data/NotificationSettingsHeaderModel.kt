/*
 * A notification settings list entry with a header title id and a placeholder flag.
 */
package com.bradara.feature.permissions.data

data class NotificationSettingsHeaderModel(
    val title: Int,
    val addEmptyPlaceHolder: Boolean
) : NotificationSettingsDataModel()
