/*
 * Formats numbers as fixed-point text in the app locale by putting the precision into "%._f";
 * formatDouble always uses three decimals.
 */
package com.bradara.feature.core.utils

import com.bradara.feature.common.datamodels.general.LanguageHelper

fun Double.formatDouble(): String {
    val format = "%._f"
    return String.format(LanguageHelper.locale, format.replace("_", 3.toString()), this)
}

fun Float.formatFloat(digits: Int): String {
    val format = "%._f"
    return String.format(LanguageHelper.locale, format.replace("_", digits.toString()), this)
}
