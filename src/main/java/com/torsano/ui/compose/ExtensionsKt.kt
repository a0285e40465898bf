@file:JvmName("ExtensionsKt")

package com.torsano.ui.compose

import android.content.Context
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.os.Build
import android.util.Log
import android.view.Gravity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.LoadedFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.res.ResourcesCompat
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight

/**
 * Loads a font typeface from an asset file or resource.
 *
 * This method supports loading fonts in two ways:
 * 1. From the application's assets folder
 * 2. From the application's resource system
 *
 * For font weights >= 600, a bold base typeface is used.
 * For fonts loaded from custom files, attempts asset loading first,
 * then falls back to the default typeface if loading fails.
 *
 * @param font The StorytellerFont configuration to load from
 * @param context The Android context for resource access
 * @param weight The desired font weight
 * @return A [Typeface] instance configured with the specified parameters
 */
fun loadFontTypeface(
    font: StorytellerFont?,
    context: Context,
    weight: StorytellerFontWeight,
): Typeface? {
    // Weights of 600 or more use the bold base. For example, 700 gives DEFAULT_BOLD and 500 gives
    // DEFAULT.
    val baseTypeface = if (weight.weight >= 600) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    val defaultTypeface =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(baseTypeface, weight.weight, false)
        } else {
            Typeface.create(baseTypeface, if (weight.weight > 599) Typeface.BOLD else Typeface.NORMAL)
        }

    return when (font) {
        is StorytellerFont.FontFile ->
            loadFontFromAssets(
                context,
                font.path,
                font.mappings,
                weight,
            ) ?: defaultTypeface

        is StorytellerFont.FontResource ->
            (if (font.id != 0) ResourcesCompat.getFont(context, font.id) else null)?.let { base ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Typeface.create(base, weight.weight, false)
                } else {
                    Typeface.create(
                        base,
                        if (weight.weight > 599) Typeface.BOLD else Typeface.NORMAL,
                    )
                }
            }
                ?: defaultTypeface

        // With no font configured the result is null, not a default typeface.
        null -> null
    }
}

/**
 * Loads a font family from an asset file or resource.
 *
 * This composable function loads fonts in two ways:
 * 1. From the application's assets folder
 * 2. From the application's resource system
 *
 * For font weights >= 600, a bold base typeface is used.
 * For fonts loaded from custom files, attempts asset loading first,
 * then falls back to the default typeface if loading fails.
 *
 * @param font The StorytellerFont configuration to load from
 * @param weight The desired font weight
 * @return A [LoadedFontFamily] instance configured with the specified parameters
 */
@Composable
@OptIn(ExperimentalTextApi::class)
fun loadFontFamily(
    font: StorytellerFont?,
    weight: StorytellerFontWeight,
): LoadedFontFamily? {
    val context = LocalContext.current
    // A null typeface yields a null family, which is passed through to the caller.
    val typeface = loadFontTypeface(font, context, weight)
    return typeface?.let {
        androidx.compose.ui.text.font.FontFamily(it) as LoadedFontFamily
    }
}

/** Helper function to convert gravity flags to alignment */
fun gravityToAlignment(gravity: Int): TextAlign =
    when (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
        Gravity.START -> TextAlign.Start
        Gravity.END -> TextAlign.End
        else -> TextAlign.Center
    }

fun loadFontFromAssets(
    context: Context,
    path: String,
    fonts: Map<StorytellerFontWeight, String>,
    weight: StorytellerFontWeight,
): Typeface? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        fonts[weight]?.let { name ->
            try {
                FontFamily
                    .Builder(
                        Font
                            .Builder(
                                context.assets,
                                "$path/$name",
                            ).setWeight(weight.weight)
                            .build(),
                    ).build()
                    .let { Typeface.CustomFallbackBuilder(it).build() }
            } catch (e: Exception) {
                Log.e("StorytellerFontLoader", "Error loading font: $path/$name", e)
                null
            }
        }
    } else {
        // Below Q a missing mapping or a failed load gives Typeface.DEFAULT, never null, so the
        // caller's weighted fallback is not reached.
        fonts[weight]?.let { name ->
            try {
                Typeface.createFromAsset(context.assets, "$path/$name")
            } catch (e: Exception) {
                Log.e("StorytellerFontLoader", "Font file not found: $path/$name", e)
                Typeface.DEFAULT
            }
        } ?: Typeface.DEFAULT
    }
