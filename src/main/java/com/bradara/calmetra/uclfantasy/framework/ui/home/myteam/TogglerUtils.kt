package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.datasource.PitchToggleEnum

/** Returns the drawable resource for this filter trans key, or null if not a known filter. */
fun String.getMyTeamFilterIconResId(): Int? =
        when (this) {
            // Matching is by string equality on transKey; if two keys were equal, the first branch
            // would win. Unknown keys give null, so callers must handle a missing icon.
            PitchToggleEnum.PRICE.transKey -> R.drawable.uclfantasy_ic_myteam_filter_price
            PitchToggleEnum.FIXTURES.transKey -> R.drawable.uclfantasy_ic_myteam_filter_fixture
            PitchToggleEnum.DATE.transKey -> R.drawable.uclfantasy_ic_myteam_filter_date
            // Both points filters share one icon.
            PitchToggleEnum.TOTAL_POINTS.transKey, PitchToggleEnum.MD_POINTS.transKey ->
                R.drawable.uclfantasy_ic_myteam_filter_point
            else -> null
        }

/** Returns the popup drawable resource for this filter trans key, or null. */
fun String.getMyTeamFilterPopupIconResId(): Int? =
        when (this) {
            PitchToggleEnum.PRICE.transKey -> R.drawable.uclfantasy_ic_myteam_filter_popup_price
            PitchToggleEnum.FIXTURES.transKey -> R.drawable.uclfantasy_ic_myteam_filter_popup_fixture
            PitchToggleEnum.DATE.transKey -> R.drawable.uclfantasy_ic_myteam_filter_popup_date
            // Both points filters share one popup icon; keep these branches in step with
            // getMyTeamFilterIconResId.
            PitchToggleEnum.TOTAL_POINTS.transKey, PitchToggleEnum.MD_POINTS.transKey ->
                R.drawable.uclfantasy_ic_myteam_filter_popup_points
            else -> null
        }
