/*
 * Standalone helpers for the bracket screens: rendering an optional resource, bolding substrings,
 * filling endpoint URL templates from Framework config, formatting and parsing dates, reading a
 * season from a bundle, and converting colours. No state is shared between them.
 */
package com.bradara.calmetra.bracket.core.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

import com.bradara.calmetra.bracket.core.Framework

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * The result is the content's Unit when something was drawn and null otherwise, so callers can
 * tell whether the resource rendered.
 */
@Composable
fun RenderResource(resource: Int?, content: @Composable (Int) -> Unit): Unit? {
    // A resource id of 0 means "no resource"
    if (resource != null && resource != 0) return content(resource)
    return null
}

internal fun String.boldPart(parts: Array<String>, spanStyle: SpanStyle = SpanStyle()): AnnotatedString {
    val styles = mutableListOf<AnnotatedString.Range<SpanStyle>>()

    for (part in parts) {
        // Only the first case-sensitive match of each part is bolded, and missing parts are
        // skipped. The caller's style is merged over bold, so its own font weight wins.
        val start = indexOf(part, 0, false)
        if (start >= 0) {
            styles.add(
                AnnotatedString.Range(
                    item = SpanStyle(fontWeight = FontWeight.Bold).merge(spanStyle),
                    start = start,
                    end = start + part.length
                )
            )
        }
    }

    return AnnotatedString(this, styles)
}

internal fun String.formatApiEndpoint(
    gameId: String = "",
    competitionId: Int = 1,
    language: String? = "",
) = Framework.config("environment").let {
    // "prod" maps to "" and "pre" to "-pre"; any other value, including null, gives "-int". For
    // example, "api{env}/{comp}" with env "pre" and competitionId 3 becomes "api-pre/3".
    replace(
        "{env}",
        if (it == "prod") "" else if (it == "pre") "-pre" else "-int",
        false
    )
        .replace("{gameId}", gameId, false)
        .replace("{lang}", Framework.config("language") ?: "", false)
        .replace("{comp}", competitionId.toString(), false)
}

internal fun Date.getFormattedDate(): String {
    val formatter = SimpleDateFormat("EEE d MMM", Locale.getDefault())
    return formatter.format(this)
}

internal fun Date.getFormattedTime(): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(this)

internal fun Bundle?.getSeason(): String? =
    this?.getString("season")
        // falls back to the nested "data" bundle
        ?: this?.getBundle("data")?.getString("season")

internal fun Context.isDebug(): Boolean {
    return (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}

internal fun String.openLink() {
    if (isNotBlank())
        Framework.openLink(this)
}

/**
 * The alpha byte is masked off, leaving six uppercase hex digits; opaque red 0xFFFF0000 gives
 * "#FF0000".
 */
fun ComposeColor.toStringHex() = "#%06X".format(0xFFFFFF and toArgb())

internal fun String.parseColor() = ComposeColor(Color.parseColor(this))

internal fun String.parseDate(): Date? {
    // The 'Z' is matched as literal text and the time zone is forced to UTC. An input whose start
    // doesn't match this pattern makes parse throw ParseException rather than return null.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return sdf.parse(this)
}
