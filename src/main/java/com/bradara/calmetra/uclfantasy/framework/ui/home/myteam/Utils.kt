/*
 * Turns a pitch toggle key string into the drawable for that filter: one function for the My Team
 * filter button, one for its popup. Each compares the string with PitchToggleEnum transKey values
 * and yields null for any other key, so callers must handle a missing icon.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.datasource.PitchToggleEnum

fun String.getMyTeamFilterIconResId(): Int? = when {
    this == PitchToggleEnum.PRICE.transKey -> R.drawable.uclfantasy_ic_myteam_filter_price
    this == PitchToggleEnum.FIXTURES.transKey -> R.drawable.uclfantasy_ic_myteam_filter_fixture
    this == PitchToggleEnum.DATE.transKey -> R.drawable.uclfantasy_ic_myteam_filter_date
    // The TOTAL_POINTS and MD_POINTS keys share one points icon.
    this == PitchToggleEnum.TOTAL_POINTS.transKey ||
    this == PitchToggleEnum.MD_POINTS.transKey -> R.drawable.uclfantasy_ic_myteam_filter_point
    else -> null
}

/**
 * Same key checks as above, returning the popup icon variants.
 */
fun String.getMyTeamFilterPopupIconResId(): Int? = when {
    this == PitchToggleEnum.PRICE.transKey -> R.drawable.uclfantasy_ic_myteam_filter_popup_price
    this == PitchToggleEnum.FIXTURES.transKey -> R.drawable.uclfantasy_ic_myteam_filter_popup_fixture
    this == PitchToggleEnum.DATE.transKey -> R.drawable.uclfantasy_ic_myteam_filter_popup_date
    this == PitchToggleEnum.TOTAL_POINTS.transKey ||
            this == PitchToggleEnum.MD_POINTS.transKey -> R.drawable.uclfantasy_ic_myteam_filter_popup_points
    else -> null
}
