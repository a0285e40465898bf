/*
 * Loads a remote image through Coil's AsyncImage after filling the link's {ratio} and {size}
 * placeholders from screen density and the requested size. RemoteImage builds the request with an
 * optional User-Agent header and optional original-size decoding. It turns an unspecified color
 * into no tint and passes the placeholder, fallback and error painters straight through.
 */
package com.bradara.calmetra.core.library.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.ImageRequest
import coil3.size.Size
import com.bradara.calmetra.core.library.getUserAgent
import kotlin.math.roundToInt

@Suppress("NullableBoolean")
@Composable
fun RemoteImage(
    link: String?,
    modifier: Modifier = Modifier,
    size: Int? = null,
    isSizeOriginal: Boolean = false,
    scale: ContentScale = ContentScale.Crop,
    alignment: Alignment = Alignment.Center,
    color: Color = Color.Unspecified,
    placeholder: Painter? = null,
    fallback: Painter? = null,
    errorContent: Painter? = null,
    contentDescription: String? = null,
    tag: String? = null,
    userAgent: String? = LocalContext.current.getUserAgent(prefix = tag),
    onSuccess: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    // The User-Agent header is set only when userAgent is non-null. By default it comes from
    // getUserAgent with tag as prefix, so passing null sends no such header.
    val headers =
        NetworkHeaders.Builder()
            .apply { userAgent?.let { set("User-Agent", it) } }
            .build()

    val request =
        ImageRequest.Builder(context)
            .data(imageLink(link = link, size = size))
            .httpHeaders(headers)
            .apply {
                // Without this flag Coil picks the decode size itself; Size.ORIGINAL keeps the
                // source dimensions.
                if (isSizeOriginal) {
                    size(Size.ORIGINAL)
                }
            }
            .build()

    val colorFilter = if (color == Color.Unspecified) null else ColorFilter.tint(color)

    AsyncImage(
        model = request,
        alignment = alignment,
        placeholder = placeholder,
        fallback = fallback,
        error = errorContent,
        contentDescription = contentDescription,
        contentScale = scale,
        colorFilter = colorFilter,
        onSuccess = { onSuccess?.invoke() },
        modifier = modifier,
    )
}

@Suppress("MagicNumber")
@Composable
private fun getMultiplierRatio(): Int {
    val density = LocalContext.current.resources.displayMetrics.density

    // Density is rounded and clamped to 1..3, so 2.625 gives 3 and 0.75 gives 1; NaN also yields
    // 1.
    return if (density.isNaN().not()) density.roundToInt().coerceIn(1, 3) else 1
}

@Composable
private fun imageLink(link: String?, size: Int? = null): String? {
    if (link == null) return null
    val ratio = getMultiplierRatio().takeIf { it > 1 }

    return link
        .replace("{ratio}", ratio?.let { "@${it}x" } ?: "")
        .replace("{size}", size?.toString() ?: "")
}
