/*
 * Pairs a screen route with its string title and active and inactive drawable icons.
 */
package com.bradara.calmetra.predictor.core.screens

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Tab<T : Screens>(
    val route: T,
    @StringRes
    val title: Int,
    @DrawableRes
    val iconActive: Int,
    @DrawableRes
    val iconInactive: Int,
)
