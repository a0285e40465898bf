/*
 * Opens the notification settings screen for one competition by building the fragment with that
 * competition id and attaching it through the navigator.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import com.bradara.android.core.ui.settings.NotificationSettingsFragmentBuilder
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.NotificationSettingsOpener
import javax.inject.Singleton

@Singleton
class NotificationSettingsOpenerImpl @Inject constructor(
    private val navigator: Navigator
) : NotificationSettingsOpener {

    /**
     * The settings screen always opens without bottom navigation.
     */
    override fun openNotificationSettings(competitionId: String) {
        // A new fragment is built on each call. The id is set by a chained call rather than the
        // constructor, and the named fragment argument makes the target parameter explicit.
        navigator.attachFragment(
            fragment = NotificationSettingsFragmentBuilder()
                .competitionId(competitionId)
                .hasBottomNavigation(false)
                .build()
        )
    }
}
