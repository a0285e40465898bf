package com.bradara.ucl.ui.settings

import com.bradara.ucl.ui.settings.item.BaseSettingsItem

/**
 * Lists are mutable, but changes should come as a new state copy.
 */
data class DebugSettingsScreenState(
    val settingsItems: ArrayList<BaseSettingsItem>,
    val environmentItems: ArrayList<BaseSettingsItem>,
    val copyright: String, val showApiEnvironmentBottomsheet: Boolean,
)
