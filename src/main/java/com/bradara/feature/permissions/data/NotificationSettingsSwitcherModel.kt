/*
 * Describes a parcelable toggle row in the notification settings list, keyed by a preferences key,
 * with a callback for check changes.
 */
package com.bradara.feature.permissions.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationSettingsSwitcherModel(
    val title: Int,
    val icon: Int?,
    val checked: Boolean,
    val preferencesKey: String,
    val isHighlightedRow: Boolean = false,
    val isEnabled: Boolean = true,
    val onCheckedChange: (Any, Boolean) -> Unit
) : NotificationSettingsDataModel(),
    Parcelable {
    /**
     * Returns a copy with the new checked state, while the key, flags and callback stay the same.
     */
    fun withChecked(checked: Boolean) = copy(checked = checked)
}
