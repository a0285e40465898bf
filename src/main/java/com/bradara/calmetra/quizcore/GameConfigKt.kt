/*
 * Exposes a theme Colors' custom field as CustomColors; the cast throws on any other type.
 */
package com.bradara.calmetra.quizcore

fun com.bradara.calmetra.ui.shared.theme.core.Colors.custom(): CustomColors {
    return this.custom as CustomColors
}
