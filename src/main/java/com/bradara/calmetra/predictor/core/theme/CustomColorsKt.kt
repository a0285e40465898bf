/*
 * Casts the theme's custom colours to CustomColors, and fails when they hold another type.
 */
@file:JvmName("CustomColorsKt")

package com.bradara.calmetra.predictor.core.theme

import com.bradara.calmetra.ui.shared.theme.core.Colors

fun Colors.custom(): CustomColors = custom as CustomColors
