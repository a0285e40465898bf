/*
 * Gathers Compose and Android helpers for screen brightness, activity lookup, image requests,
 * orientation, colour parsing and time formatting.
 */
@file:JvmName("ExtKt")

package com.bradara.android.core.component.ui.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest
import com.bradara.feature.common.datamodels.general.LanguageHelper
import kotlin.math.floor

@Composable
fun ForceBrightness(brightness: Float?, defaultBrightness: Float) {
    // If no Activity is found in the context chain, the brightness stays as it is.
    LocalContext.current.findActivity()?.run {
        // The effect is keyed on Unit, so it runs once when it enters composition. It restores the
        // saved brightness when it leaves.
        DisposableEffect(Unit) {
            val attrs = window.attributes
            val previousBrightness = attrs.screenBrightness
            window.attributes = attrs.apply {
                screenBrightness = brightness ?: defaultBrightness
            }
            onDispose {
                window.attributes = attrs.apply {
                    screenBrightness = previousBrightness
                }
            }
        }
    }
}

fun Context.findActivity(): Activity? {
    var it: Context = this
    // The loop walks nested ContextWrapper base contexts until it finds an Activity. It returns
    // null when the chain ends first.
    while (it is ContextWrapper) {
        if (it is Activity) return it
        it = it.baseContext
    }
    return null
}

fun Context.newImageRequestBuilder(): ImageRequest.Builder {
    val builder = ImageRequest.Builder(this).bitmapConfig(Bitmap.Config.ARGB_8888)
    // Hardware bitmaps are turned off below API 28 (P).
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        builder.allowHardware(false)
    }
    return builder
}

// True when the current configuration is in landscape orientation.
@Composable
fun isLandscape(): Boolean = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * An unrecognised colour string makes android.graphics.Color.parseColor throw
 * IllegalArgumentException.
 */
fun Color.Companion.parseColor(colorString: String) = Color(android.graphics.Color.parseColor(colorString))

fun formatDuration(milliseconds: Long): String {
    // Negative input gives a placeholder in place of a time.
    if (milliseconds < 0) return "--:--"

    // For example, 3,725,400 ms is 3725 s, which formats as "1:02:05". 65,000 ms has no hours and
    // formats as "1:05".
    val totalSeconds = floor(milliseconds / 1000.0).toInt()
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60

    return if (hours > 0) {
        String.format("%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%d:%02d", minutes, seconds)
    }
}

fun formatTime(seconds: Int): String {
    // Zero or negative input gives an empty string. Minutes are not wrapped into hours, so 125
    // gives "02:05" and 3600 gives "60:00".
    return if (seconds > 0) {
        String.format(LanguageHelper.locale, "%02d:%02d", seconds / 60, seconds % 60)
    } else {
        ""
    }
}
