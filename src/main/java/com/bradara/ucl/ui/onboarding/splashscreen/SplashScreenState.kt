/*
 * An immutable splash snapshot holding the theme, drawables, logo settings and sponsors for the
 * screen. It also carries the flags the fragment reads to show the update dialog, close the splash
 * or alert on a load failure.
 */
package com.bradara.ucl.ui.onboarding.splashscreen

import androidx.annotation.DrawableRes
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.panenka.compose.Theme

data class SplashScreenState(
    val theme: Theme,
    @DrawableRes val backgroundResId: Int,
    @DrawableRes val logoResId: Int,
    val logoSpacerWeight: Float,
    val isLogoAnimated: Boolean,
    val sponsors: List<Sponsor>,
    val showUpdateDialog: Boolean,
    val dismissScreen: Boolean,
    val loadingError: Boolean
)
