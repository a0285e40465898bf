package com.bradara.feature.core.navigation

import com.bradara.feature.common.datamodels.general.Gender
import androidx.fragment.app.Fragment

interface LandeLiaOpener {
    fun openLandeLia(usage: LandeLiaUsage, showHeader: Boolean, gender: Gender?)
    /**
     * Adds showSearch and showBack, which openLandeLia does not take.
     */
    fun getLandeLiaFragment(
        usage: LandeLiaUsage,
        showHeader: Boolean,
        showSearch: Boolean,
        showBack: Boolean,
        gender: Gender
    ): Fragment // the app's LandeLiaFragment
}
