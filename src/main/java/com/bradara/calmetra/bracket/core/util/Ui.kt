package com.bradara.calmetra.bracket.core.util

import android.content.res.Resources
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import com.bradara.calmetra.bracket.core.R

/**
 * A league's member count: "no other members" for one or none, else the plural with the
 * formatted count (such as "1.2K") when there is one.
 */
fun Resources.ghpGetMembers(members: Int, formattedMembers: String? = null): String =
    if (members <= 1) {
        getString(R.string.gh_bracket_leagues_members_no_other)
    } else {
        getQuantityString(
            R.plurals.gh_bracket_leagues_members,
            members,
            if (formattedMembers.isNullOrBlank()) members.toString() else formattedMembers
        )
    }

/**
 * Fewer than two colours give a solid brush (the one colour, else the default; Unspecified becomes
 * transparent), more a linear gradient across the whole area.
 */
fun List<Color>?.getBrush(default: Color = Color.Unspecified, vertical: Boolean = true): Brush {
    val list = this ?: emptyList()
    return when {
        list.size < 2 -> SolidColor(list.getOrElse(0) { default }.takeIf { it != Color.Unspecified } ?: Color.Transparent)
        else -> Brush.linearGradient(
            colors = list,
            start = Offset.Zero,
            end = if (vertical) Offset(0f, Float.POSITIVE_INFINITY) else Offset(Float.POSITIVE_INFINITY, 0f),
        )
    }
}

@JvmName("getBrushOf")
fun getBrush(colors: List<Color>?, default: Color = Color.Unspecified, vertical: Boolean = true): Brush =
    colors.getBrush(default, vertical)

/**
 * Draws the content flipped left to right.
 */
fun Modifier.mirror(): Modifier = graphicsLayer(scaleX = -1f)

/**
 * The picture shapes the share image comes in; value is what tracking reports.
 */
enum class ImageRatio(val value: String) {
    Landscape("landscape"),
    Portrait("portrait"),
    Square("square"),
}

/**
 * The season a game was opened for: a top-level "season" wins over one nested in the "data"
 * bundle.
 */
fun getSeason(data: android.os.Bundle?): String? = data?.getString("season") ?: data?.getBundle("data")?.getString("season")

/**
 * Opens the system share sheet with the text.
 */
fun android.content.Context.ghpShare(text: String) {
    android.content.Intent(android.content.Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(android.content.Intent.EXTRA_TEXT, text)
    }.also { startActivity(android.content.Intent.createChooser(it, null)) }
}
