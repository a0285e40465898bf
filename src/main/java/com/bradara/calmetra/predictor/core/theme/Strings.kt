/*
 * Holds the string resource ids a theme supplies, as the shared theme Strings type; gameTitle gets
 * it by casting the current LocalResources strings, and uses the default title when the id is
 * zero.
 */
package com.bradara.calmetra.predictor.core.theme

import androidx.annotation.RestrictTo
import androidx.annotation.StringRes

/**
 * Unset ids default to 0 for the seven non-null entries and to null for the four secondary ones,
 * so readers test for zero or null respectively.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class Strings(
    @StringRes
    val gameTitle: Int = 0,

    @StringRes
    val gameName: Int = 0,

    @StringRes
    val cardTitleSoon: Int = 0,

    @StringRes
    val cardTitleEmpty: Int = 0,

    @StringRes
    val cardTitleEos: Int = 0,

    @StringRes
    val shareText: Int = 0,

    @StringRes
    val shareTextPast: Int = 0,

    @StringRes
    val secondaryForwards: Int? = null,

    @StringRes
    val secondaryMidfielders: Int? = null,

    @StringRes
    val secondaryDefenders: Int? = null,

    @StringRes
    val secondaryGoalkeepers: Int? = null,
) : com.bradara.calmetra.ui.shared.theme.core.Strings
