package com.bradara.feature.core.navigation

import com.bradara.feature.common.datamodels.general.Gender
import androidx.fragment.app.Fragment

interface LandeLiaOpener {
    fun openLandeLia(usage: LandeLiaUsage, showHeader: Boolean, gender: Gender?)
    /**
     * Adds hideProfileIcon and fromBottomNavigation, which openLandeLia does not take.
     */
    fun getLandeLiaFragment(
        usage: LandeLiaUsage,
        hideProfileIcon: Boolean,
        hasBottomNavigation: Boolean,
        fromBottomNavigation: Boolean,
        gender: Gender?
    ): Fragment // the app's LandeLiaFragment
}
