/*
 * Helpers on Context and String that find the hosting AppCompatActivity, check whether an intent
 * can be resolved, pick a density multiplier for Compose, look up package info across API levels,
 * build a user agent string, report a debug flag and parse color strings into Compose color
 * values. The helpers are independent of each other, except that getUserAgent reads its package
 * data through getPackageInfo.
 */
package com.bradara.calmetra.core.library

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalResources
import androidx.core.content.pm.PackageInfoCompat
import kotlin.math.roundToInt

/**
 * Resolve [AppCompatActivity], unwrapping [ContextWrapper]s if needed
 */
fun Context.activityContext(): AppCompatActivity? {
    if (this is AppCompatActivity) return this
    var context = this
    // Walks down the baseContext chain until it reaches a context that is not a wrapper; if no
    // AppCompatActivity is found on the way, it logs and returns null.
    while (context is ContextWrapper) {
        context = context.baseContext
        if (context is AppCompatActivity) return context
    }
    CalmeTraUtil.log("AppCompatActivity not found!")
    return null
}

fun Context.canResolveActivity(intent: Intent): Boolean {
    // On Android 13 and above the ResolveInfoFlags overload is used, and below it the deprecated
    // int overload; either way the result is true when some activity matches the intent.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(0))
    } else {
        @Suppress("DEPRECATION")
        packageManager.resolveActivity(intent, 0)
    } != null
}

/**
 * Returns a multiplier ratio for current display density.
 * Basically it should return an integer value of 1, 2 or 3
 */
@Composable
fun getMultiplierRatio(): Int {
    val density = LocalResources.current.displayMetrics.density
    return if (density.isNaN()) {
        1
    } else {
        // For example, a density of 2.625 rounds to 3, 0.75 becomes 1 and 4.0 is capped at 3.
        density.roundToInt().coerceIn(1, 3)
    }
}

@Suppress("DEPRECATION")
internal fun Context.getPackageInfo(packageName: String = this@getPackageInfo.packageName, flags: Int = 0): PackageInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        packageManager.getPackageInfo(packageName, flags)
    }
}

/**
 * Returns a User agent string
 *
 * @param prefix optional custom data, inserted after the version code
 * @return the user agent string
 */
internal fun Context.getUserAgent(prefix: String? = null): String {
    val clientId = CalmeTraConstants.config["client_id"] as String?

    var versionName = ""
    var versionCode: Long = 0
    var packageName = ""
    // If the lookup throws, the name and version stay empty and the code stays 0.
    runCatching {
        val pi = getPackageInfo()
        packageName = pi.packageName
        pi.versionName?.let {
            versionName = it
        }
        versionCode = PackageInfoCompat.getLongVersionCode(pi)
    }

    val devInfo = mutableListOf<Any>(
        packageName,
        versionCode,
        "Android ${Build.VERSION.RELEASE}"
    )
    if (prefix != null) {
        // Index 2 puts the prefix after the version code, giving for example "id/1.2 (com.x; 12;
        // pfx; Android 14)".
        devInfo.add(2, prefix)
    }
    return "$clientId/$versionName (${devInfo.joinToString("; ")})"
}

/**
 * A missing environment key also counts as non-prod.
 */
internal val Context.isDebug: Boolean
    get() = CalmeTraConstants.config["environment"] != "prod" ||
        (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)


/** Need to support parsing of rgb/rgba color string **/
internal fun String.parseColor(): ULong {
    // Only strings starting with "rgb" go here; "rgba(255, 0, 0, 0.5)" gets alpha 0.5 × 255 =
    // 127.5, truncated to 127.
    if (indexOf("rgb") == 0) {
        // Values between the parentheses
        val data = runCatching { substring(indexOf("(") + 1, indexOf(")")) }.getOrDefault("")
            .split(",")
        // With fewer than three parts, the string falls through to the platform parser.
        if (data.size >= 3) {
            return runCatching {
                Color(
                    red = data[0].trim().toInt(),
                    green = data[1].trim().toInt(),
                    blue = data[2].trim().toInt(),
                    alpha = ((data.getOrNull(3)?.trim()?.toFloat() ?: 1F) * 255).toInt()
                ).value
            }.getOrDefault(Color.Unspecified.value)
        }
    }

    // Any parse failure yields the value of Color.Unspecified.
    return runCatching {
        Color(android.graphics.Color.parseColor(this)).value
    }.getOrDefault(Color.Unspecified.value)
}
