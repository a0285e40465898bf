/*
 * Supplies this predictor's default drawable resource ids as an implementation of the shared theme
 * Drawables type, and reads them back from LocalResources.
 */
package com.bradara.hospitality.predictor.core.theme

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.bradara.euro2016.R
import com.bradara.calmetra.ui.shared.theme.core.provider.LocalResources

data class Drawables(
    @DrawableRes val cardImg: Int = R.drawable.euro2016_bg,
    @DrawableRes val cardBg: Int = R.drawable.predictor_bg_card,
    @DrawableRes val mainBg: Int = R.drawable.predictor_bg_main,
    @DrawableRes val logo: Int = R.drawable.uclpredictor_logo,
) : com.bradara.calmetra.ui.shared.theme.core.Drawables

/**
 * The cast throws at runtime if the provided drawables are any other implementation of the shared
 * type.
 */
@Composable
fun currentDrawables(): Drawables =
    LocalResources.current.drawables as Drawables
