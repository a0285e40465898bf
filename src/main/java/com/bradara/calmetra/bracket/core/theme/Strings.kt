/*
 * Holds the string resource ids for the bracket game's theme and implements the shared Strings
 * interface. Code reading the composition's resources casts the provided strings to this type.
 * Each id defaults to 0.
 */
package com.bradara.calmetra.bracket.core.theme

import androidx.annotation.RestrictTo
import androidx.annotation.StringRes
import com.bradara.calmetra.ui.shared.theme.core.Strings as ShrStrings

/**
 * Every id defaults to 0, which pickRes treats as unset and replaces with a fallback resource.
 */
@RestrictTo
data class Strings(
    @StringRes val gameTitle: Int = 0,
    @StringRes val gameName: Int = 0,
    @StringRes val cardTextSoon: Int = 0,
    @StringRes val cardTextEmpty: Int = 0,
    @StringRes val cardTextDone: Int = 0,
    @StringRes val cardTextGroupsInProgress: Int = 0,
    @StringRes val cardTextGroupsMissing: Int = 0,
    @StringRes val cardTextMidInProgress: Int = 0,
    @StringRes val cardTextMidMissing: Int = 0,
    @StringRes val cardTextKoInProgress: Int = 0,
    @StringRes val cardTextKoMissing: Int = 0,
    @StringRes val cardTextFinished: Int = 0,
    @StringRes val cardTextLate: Int = 0,
    @StringRes val finalTitle: Int = 0,
    @StringRes val saveDialogText: Int = 0,
    @StringRes val shareContent: Int = 0,
) : ShrStrings
