/*
 * Defines the Roboto font families used by the text styles, each loading bundled font resources
 * for the weights or styles listed.
 */
@file:JvmName("UefaTypographyKt")

package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.bradara.euro2016.R

/**
 * Compose picks the file whose weight and style best match the request; the italic entry uses the
 * default Normal weight.
 */
val robotoFamily =
    FontFamily(
        Font(R.font.roboto_light, FontWeight.Light),
        Font(R.font.roboto_regular, FontWeight.Normal),
        Font(R.font.roboto_medium, FontWeight.Medium),
        Font(R.font.roboto_italic, style = FontStyle.Italic)
    )

/**
 * Registers the medium file as Normal weight, so text with the default weight still renders in the
 * medium face.
 */
val robotoMedium = FontFamily(Font(R.font.roboto_medium, FontWeight.Normal))

val robotoRegular = FontFamily(Font(R.font.roboto_regular, FontWeight.Normal))

val robotoCondensedBold =
    FontFamily(Font(R.font.roboto_condensed_bold, FontWeight.Bold))
