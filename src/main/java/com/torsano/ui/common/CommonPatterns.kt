/*
 * Stateless top-level helpers: compact number formatting, regex patterns for story, clip,
 * collection, category and sheet URLs, device and API-level checks, and null defaults. The JvmName
 * makes them callable from Java as static members of CommonPatterns.
 */
@file:JvmName("CommonPatterns")

package com.torsano.ui.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.view.View
import com.bradara.euro2016.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToInt

fun Number.formatCompactNumber(): String {
    val suffixes = arrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
    // This is the digit count minus one. For 1500 it is 3, so base is 1 and the suffix is 'k', and
    // 1.5 formats as "1.5k". For 2000, "2.0" loses ".0" and becomes "2k". Zero gives -Infinity and
    // negatives give NaN, so both take the plain branch.
    val value = Math.floor(log10(this.toDouble())).toInt()
    val base = value / 3
    // Values of 10^21 and up run past 'E' and are also formatted plainly.
    return if (value >= 3 && base < suffixes.size) {
        DecimalFormat("#0.0").format(
            this.toFloat() / 10.0.pow((base * 3).toDouble())
        ).removeSuffix(".0") + suffixes[base]
    } else {
        val dfs = DecimalFormatSymbols(Locale.US)
        DecimalFormat("#,##0", dfs).format(this)
    }
}

/**
 * Group 1 is open or go. Group 2 is the segment after an optional stories/ or clips/ prefix, which
 * up to two more segments, slashes and a query may follow.
 */
val storyUrlRegex = Regex(".*\\/(open|go)\\/(?:stories\\/|clips\\/)?([^/]+)(?:\\/[^/]+){0,2}\\/*(?:\\?.*)?$")

// Matches UUIDs
val uuidRegex = Regex("^[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}$")

// ensures we match IDs like:
// 1317-1-7
// 2536-3
// 12323-18746
val numericIdRegex = Regex("^[0-9]+(-[0-9]*)*$")

// Matches collection URLs like: .../open/clip?collectionId=1319&storyId=0
// or .../open/clips/collection?collectionId=1319
// - /open/clip or /open/clips with optional /collection path and optional parameters
val collectionUrlRegex =
    Regex(""".*/(open|go)/(clip|clips)(/collection|/([^/]+))?\?collectionId=.*""")

// Matches URLs like: .../(open|go)/category/(something/more?)
val categoryUrlRegex = Regex(""".*/(open|go)/category/(.*)""")

// Matches sheet embed URLs like .../open/sheet/{id}, optionally followed by query parameters
val sheetUrlRegex = Regex(""".*/(open|go)/sheet/([^/]+)(?:\?.*)?$""")

fun Context.isTablet(): Boolean {
    return resources.getBoolean(R.bool.storyteller_isTablet)
}

fun Context.isDarkMode(): Boolean {
    val currentNightMode = resources.configuration.uiMode
    // The named infix and binds tighter than ==, so uiMode is masked before it is compared.
    return currentNightMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

fun View.clearViewEffects() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        this.setRenderEffect(null)
    } else {
        this.background = null
    }
}

// Helper function to convert dp to pixels as an integer
fun dpToPx(dp: Int): Int {
    // This uses the system display density, not a Context's: 16 dp at density 2.75 gives 44 px.
    return (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}

fun PackageManager.queryIntentActivitiesCompat(intent: Intent): List<ResolveInfo> {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0))
    } else {
        @Suppress("DEPRECATION")
        queryIntentActivities(intent, 0)
    }
}

fun Int?.orZero(): Int {
    return this ?: 0
}

fun Boolean?.orFalse(): Boolean {
    return this ?: false
}

fun String?.parseUriOrEmpty(): Uri {
    return try {
        Uri.parse(this)
    } catch (e: Exception) {
        Uri.EMPTY
    }
}

fun isAboveAndroidN(): Boolean {
    // True from API 26 on, since N_MR1 is API 25.
    return Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1
}
