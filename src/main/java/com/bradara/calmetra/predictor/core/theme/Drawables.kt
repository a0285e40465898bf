/*
 * Describes the drawable resource ids a predictor theme supplies. The theme stores them behind the
 * CoreDrawables contract, and themeDrawables reads them back from LocalResources and narrows them
 * to this class.
 */
package com.bradara.calmetra.predictor.core.theme

import androidx.annotation.DrawableRes
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.bradara.calmetra.ui.shared.theme.core.provider.LocalResources
import com.bradara.calmetra.ui.shared.theme.core.Drawables as CoreDrawables

/**
 * Every id defaults to 0, so a theme must set each drawable it expects to show.
 */
@RestrictTo(RestrictTo.Scope.SUBCLASSES)
data class Drawables(
    @DrawableRes val cardPitch: Int = 0,
    @DrawableRes val cardScore: Int = 0,
    @DrawableRes val cardEmpty: Int = 0,
    @DrawableRes val cardPerfect: Int = 0,
    @DrawableRes val bgSplash: Int = 0,
    @DrawableRes val bgSplashTop: Int = 0,
    @DrawableRes val bgSplashBottom: Int = 0,
    @DrawableRes val bgSplashImage: Int = 0,
    @DrawableRes val logoSplash: Int = 0,
    @DrawableRes val bgAppBar: Int = 0,
    @DrawableRes val bgCard: Int = 0,
    @DrawableRes val bgCardPerfect: Int = 0,
    @DrawableRes val bgPerfect: Int = 0,
    @DrawableRes val bgBooster: Int = 0,
    @DrawableRes val imgCardNotifications: Int = 0,
    @DrawableRes val mdPlaceholder: Int = 0,
) : CoreDrawables

/**
 * Callable only during composition; the unchecked cast fails if the provided drawables are another
 * CoreDrawables type.
 */
@Composable
fun themeDrawables(): Drawables = LocalResources.current.drawables as Drawables
