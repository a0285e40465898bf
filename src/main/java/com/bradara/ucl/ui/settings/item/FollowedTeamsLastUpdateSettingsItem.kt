package com.bradara.ucl.ui.settings.item

/**
 * Debug row that shows when the followed teams were last updated; the settings handler sets its
 * description, and a tap does nothing.
 */
class FollowedTeamsLastUpdateSettingsItem(title: String) : BaseSettingsItem(title)
