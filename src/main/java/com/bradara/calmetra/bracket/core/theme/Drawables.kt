/*
 * Describes the images a theme can use as drawable resource IDs and exposes them to shared theme
 * code through the UIDrawables interface. The shared resource provider can carry an instance, and
 * themeDrawables reads it back.
 */
package com.bradara.calmetra.bracket.core.theme

import androidx.annotation.DrawableRes
import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY
import com.bradara.calmetra.ui.shared.theme.core.Drawables as UIDrawables

/**
 * Every field defaults to 0, which Android never gives a real resource, so a no-argument instance
 * names no images. As a data class, copy() can change single images and keep the rest.
 */
@RestrictTo(LIBRARY)
data class Drawables(
    @DrawableRes val cardImage: Int = 0,
    @DrawableRes val cardImageReady: Int = 0,
    @DrawableRes val cardImagePredicted: Int = 0,
    @DrawableRes val bgSplash: Int = 0,
    @DrawableRes val bgSplashTop: Int = 0,
    @DrawableRes val bgSplashBottom: Int = 0,
    @DrawableRes val bgSplashImage: Int = 0,
    @DrawableRes val logoSplash: Int = 0,
    @DrawableRes val bgAppBar: Int = 0,
    @DrawableRes val bgSelected: Int = 0,
    @DrawableRes val bgSelectedPlayground: Int = 0,
    @DrawableRes val trophy: Int = 0,
    @DrawableRes val bgGroup: Int = 0,
    @DrawableRes val cardShare: Int = 0,
    @DrawableRes val shareLandscape: Int = 0,
    @DrawableRes val sharePortrait: Int = 0,
    @DrawableRes val shareSquare: Int = 0,
    @DrawableRes val cardQuestions01: Int = 0,
    @DrawableRes val cardQuestions02: Int = 0,
    @DrawableRes val cardQuestions03: Int = 0,
    @DrawableRes val bgPointsBreakdown: Int = 0,
) : UIDrawables
