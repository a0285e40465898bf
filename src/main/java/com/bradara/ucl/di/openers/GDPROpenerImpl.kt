/*
 * Builds the onboarding GDPR screen fragment and hands it to the injected Navigator in one of two
 * ways: added, or pushed.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import com.bradara.feature.core.navigation.GDPROpener
import com.bradara.feature.core.navigation.GdprExtraParams
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.onboarding.gdpr.OnboardingGdprScreenFragmentBuilder
import javax.inject.Singleton

@Singleton
class GDPROpenerImpl @Inject constructor(
    val navigator: Navigator
) : GDPROpener {
    override fun dismissGdpr() {
        // dismissGdpr builds the fragment with no builder options set and passes it to addFragment
        // with three false flags.
        val fragment = OnboardingGdprScreenFragmentBuilder().build()

        navigator.addFragment(fragment, false, false, false)
    }

    override fun openGdpr(params: GdprExtraParams) {
        // openGdpr carries the params as the pending deeplink and turns bottom navigation off,
        // then pushes the fragment with false as its second argument.
        val fragment = OnboardingGdprScreenFragmentBuilder()
            .hasBottomNavigation(false)
            .pendingDeeplink(params)
            .build()

        navigator.pushFragment(fragment, false)
    }
}
