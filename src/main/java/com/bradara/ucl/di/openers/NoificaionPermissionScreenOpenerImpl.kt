/*
 * Builds the notification permission screen with false as its builder argument, where the
 * onboarding opener passes true, and attaches it through the navigator.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.NotificaionPermissionScreenOpener
import com.bradara.ucl.ui.onboarding.permissions.NotificationPermissionScreenFragmentBuilder
import javax.inject.Singleton

@Singleton
class NoificaionPermissionScreenOpenerImpl @Inject constructor(
    private val navigator: Navigator
) : NotificaionPermissionScreenOpener {

    override fun openPermissionScreen() {
        val nxtScreenFragment =
            NotificationPermissionScreenFragmentBuilder(false).build()
        // After build, bottom navigation is switched off by writing the key into the fragment's
        // arguments. If the built fragment has no arguments bundle, the safe call skips this and
        // the flag is not set.
        nxtScreenFragment.arguments?.putBoolean("hasBottomNavigation", false)
        navigator.attachFragment(nxtScreenFragment)
    }
}
