/*
 * Casts the theme's custom slot to CustomColors, throwing ClassCastException for any other type.
 */
package com.bradara.calmetra.bracket.core.theme

import androidx.annotation.RestrictTo
import com.bradara.calmetra.ui.shared.theme.core.Colors

@RestrictTo(RestrictTo.Scope.LIBRARY)
fun Colors.custom(): CustomColors = this.custom as CustomColors
