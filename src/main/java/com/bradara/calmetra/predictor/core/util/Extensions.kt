/*
 * Small top-level helpers used across the predictor module: enum lookup by constant name, URL
 * parameter coding, UTC date parsing with local formatting, share intents, member-count strings,
 * and Compose modifiers, brushes and text spans. The functions keep no state of their own and can
 * be called in any order. parseDate feeds the String form of isToday. The gaming padding and
 * endpoint templating read Framework settings.
 */
package com.bradara.calmetra.predictor.core.util

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.os.Bundle
import android.text.format.DateUtils
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.R
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import android.graphics.Color as AndroidColor

/**
 * Case-sensitive match on the constant name; throws NoSuchElementException when nothing matches,
 * including a null receiver.
 */
inline fun <reified T : Enum<T>>String?.getEnum(): T = enumValues<T>().first { it.name == this }

/**
 * With no arguments, isEnum and ofEnum both return false.
 */
inline fun <reified T : Enum<T>>String?.isEnum(vararg of: T): Boolean = ofEnum(*of)

inline fun <reified T : Enum<T>>String?.ofEnum(vararg of: T): Boolean = of.any { it.name == this }

/**
 * Null becomes an empty string, so the result is never null.
 */
fun decodeParam(param: String?): String = URLDecoder.decode(param ?: "", Charsets.UTF_8.name())

fun encodeParam(param: String?): String = URLEncoder.encode(param ?: "", Charsets.UTF_8.name())

fun Context.ghpShare(text: String) {
    Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }.also { startActivity(Intent.createChooser(it, null)) }
}

/**
 * Counts of 0 or 1 give the "no other" string. Otherwise the plural form is chosen by members but
 * shown with formattedMembers when non-blank, so 1200 with "1.2K" shows "1.2K".
 */
fun Resources.ghpGetMembers(members: Int, formattedMembers: String? = null): String =
    if (members <= 1) {
        getString(R.string.gh_predictor_leagues_members_no_other)
    } else {
        getQuantityString(
            R.plurals.gh_predictor_leagues_members,
            members,
            if (formattedMembers.isNullOrBlank()) members else formattedMembers
        )
    }

/**
 * Tries the pattern with a zone suffix first, then without one. Times lacking a zone are read as
 * UTC, and any parse failure yields null instead of throwing.
 */
fun parseDate(strDate: String?): Date? {
    strDate ?: return null
    return runCatching {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.ROOT).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.parse(strDate)
    }.recoverCatching {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.parse(strDate)
    }.getOrNull()
}

/**
 * Both formatters use the device's default locale and time zone.
 */
fun Date.getFormattedTime(): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(this)

fun Date.getFormattedDate(): String = SimpleDateFormat("EEE d MMM", Locale.getDefault()).format(this)

/**
 * True only when the app is built debuggable.
 */
val Context.isDebug
    get() = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

// Inside the gaming app, pads the bottom by the keyboard height minus the navigation bar height.
fun Modifier.imePaddingGaming(): Modifier = composed {
    if (Framework.isGamingApp) {
        val navigationBarsPadding = WindowInsets.navigationBars.only(WindowInsetsSides.Bottom).asPaddingValues().calculateBottomPadding()
        val imePadding = WindowInsets.ime.only(WindowInsetsSides.Bottom).asPaddingValues().calculateBottomPadding()
        // A 300dp keyboard over a 48dp navigation bar gives 252dp. With the keyboard hidden, 0
        // minus 48 is clamped to 0.
        this.padding(bottom = (imePadding - navigationBarsPadding).coerceAtLeast(0.dp))
    } else this
}

/**
 * A null date is never today. The day is judged in the device's time zone.
 */
fun Date?.isToday(): Boolean = this?.let { android.text.format.DateUtils.isToday(this.time) } ?: false

/**
 * Moves the date back one day, so a date counts as tomorrow when the moved date falls today.
 */
fun Date?.isTomorrow(): Boolean = this?.let {
    android.text.format.DateUtils.isToday(Calendar.getInstance().apply {
        time = it
        add(Calendar.DATE, -1)
    }.timeInMillis)
} ?: false

fun String?.isToday(): Boolean = parseDate(this).isToday()

/**
 * Reads a top-level "season" first, then looks in a nested "data" bundle.
 */
fun getSeason(data: Bundle?): String? = data?.getString("season") ?: data?.getBundle("data")?.getString("season")

/**
 * A null or 0 resource id renders nothing.
 */
@Composable
fun RenderResource(resource: Int?, content: @Composable (Int) -> Unit) = resource?.takeIf { it != 0 }?.let { content(it) }

// Fewer than two colors give a solid brush, otherwise a linear gradient.
fun getBrush(colors: List<Color>?, default: Color = Color.Unspecified, vertical: Boolean = true): Brush {
    val list = colors ?: emptyList()
    return when {
        list.size < 2 -> {
            // Falls back to default when the list is empty; an unspecified color becomes
            // transparent.
            val color = list.getOrElse(0) { default }.takeIf { it != Color.Unspecified }?.let { Color(it.value) } ?: Color.Transparent
            SolidColor(color)
        }
        else -> Brush.linearGradient(colors = list, start = Offset.Zero, end = if (vertical) Offset(0.0f, Float.POSITIVE_INFINITY) else Offset(Float.POSITIVE_INFINITY, 0.0f))
    }
}

fun AnnotatedString.Builder.partStyle(text: String, part: String, textStyle: TextStyle) {
    // Applies only textStyle's font size, and only to the first occurrence of part.
    addStyle(SpanStyle(fontSize = textStyle.fontSize), text.indexOf(part), text.indexOf(part) + part.length)
}

/**
 * Env "prod" gives an empty suffix, "pre" gives "-pre", and any other or missing value gives
 * "-int". A missing language becomes empty, and season defaults to "current".
 */
fun String.formatApiEndpoint(gameId: String = "", comp: Int = 1, season: String? = null): String = this
    .replace("{env}", Framework.config("environment").let { env ->
        when (env) {
            "prod" -> ""
            "pre" -> "-pre"
            else -> "-int"
        }
    })
    .replace("{gameId}", gameId)
    .replace("{lang}", Framework.config("language") ?: "")
    .replace("{comp}", comp.toString())
    .replace("{season}", season ?: "current")

/**
 * Masking to the low 24 bits drops alpha, so half-transparent red gives "#FF0000".
 */
fun Color.toStringHex(): String = toArgb().let { String.format("#%06X", 0xFFFFFF and it) }

/**
 * Throws IllegalArgumentException for strings Android cannot parse.
 */
fun String.parseColor(): Color = Color(AndroidColor.parseColor(this))
