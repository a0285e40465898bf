/*
 * Builds the LandeLia screen fragment from a usage, display flags and an optional gender, and
 * hands it to the navigator to attach. openLandeLia is a shortcut over getLandeLiaFragment that
 * always hides the profile icon and marks the screen as not opened from bottom navigation.
 */
package com.bradara.ucl.di.openers

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.LandeLiaOpener
import com.bradara.feature.core.navigation.LandeLiaUsage
import com.bradara.ucl.ui.teams.landelia.LandeLiaFragment
import com.bradara.ucl.ui.teams.landelia.LandeLiaFragmentBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LandeLiaOpenerImpl @Inject constructor(
    private val navigator: Navigator
) : LandeLiaOpener {

    override fun openLandeLia(usage: LandeLiaUsage, hasBottomNavigation: Boolean, gender: Gender?) {
        navigator.attachFragment(getLandeLiaFragment(usage, true, hasBottomNavigation, false, gender))
    }

    override fun getLandeLiaFragment(
        usage: LandeLiaUsage,
        hideProfileIcon: Boolean,
        hasBottomNavigation: Boolean,
        fromBottomNavigation: Boolean,
        gender: Gender?
    ): LandeLiaFragment {
        return LandeLiaFragmentBuilder(usage).apply {
            hideProfileIcon(hideProfileIcon)
            hasBottomNavigation(hasBottomNavigation)
            fromBotomNavigation(fromBottomNavigation)
            // The gender setter runs only when a gender is passed, so a null gender makes no call
            // on the builder at all.
            gender?.let { openAddLandeLiaForGender(gender) }
        }.build()
    }
}
