package com.bradara.calmetra.ui.shared.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import coil3.compose.AsyncImage
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.ImageRequest
import coil3.size.Size
import com.bradara.calmetra.core.library.getUserAgent
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

/**
 * Used to render remote images on the screen.
 *
 * @param url The image url to be used.
 * @param modifier Modifiers to be applied to the image.
 * @param size The size will replace the "{size}" placeholder on the url formatted as (width = height = size).
 * @param useOriginalSize If true, the image will be loaded at its original size.
 * @param contentScale ContentScale to be used on measurement.
 * @param alignment Alignment to be used for positioning.
 * @param tint Tint to be used for the image.
 * @param placeholder Painter resource for placeholder Composable.
 * @param fallback Painter resource for fallback Composable.
 * @param error Painter resource for error Composable.
 * @param contentDescription Content description for accessibility purposes.
 * @param userAgentSuffix Suffix to be added to the user agent.
 * @param userAgent User agent sent with the image request.
 * @param onSuccessCallback Callback to be executed when image is successfully loaded using Coil framework.
 */
@Composable
fun RemoteImage(
    url: String?,
    modifier: Modifier = Modifier,
    size: Int? = null,
    useOriginalSize: Boolean = false,
    contentScale: ContentScale = ContentScale.Crop,
    alignment: Alignment = Alignment.Center,
    tint: Color = Color.Unspecified,
    placeholder: Painter? = null,
    fallback: Painter? = null,
    error: Painter? = null,
    contentDescription: String? = null,
    userAgentSuffix: String? = null,
    userAgent: String? = LocalContext.current.getUserAgent(userAgentSuffix),
    onSuccessCallback: (() -> Unit)? = null
) {
    val request = ImageRequest.Builder(LocalContext.current)
        .data(imageLink(url, size))
        .httpHeaders(NetworkHeaders.Builder().apply { userAgent?.let { add("User-Agent", it) } }.build())
        .apply {
            if (useOriginalSize) {
                // Keeps Coil from decoding at the layout's size, so the full-resolution bitmap is
                // loaded.
                size(Size.ORIGINAL)
            }
        }
        .build()
    
    // The success lambda changes identity only when the callback does. A color filter is applied
    // only for a specified tint, so untinted images keep their own colors.
    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        fallback = fallback,
        onSuccess = remember(onSuccessCallback) { { onSuccessCallback?.invoke() } },
        alignment = alignment,
        contentScale = contentScale,
        colorFilter = if (tint != Color.Unspecified) ColorFilter.tint(tint) else null,
    )
}

/**
 * Density is rounded to a whole multiplier from 1 to 3: 2.625 gives 3, 1.5 gives 2, 0.75 gives 1
 * and 4.0 gives 3. NaN falls back to 1.
 */
@Composable
private fun getMultiplierRatio(): Int {
    return LocalResources.current.displayMetrics.density
        .let { if (it.isNaN()) 1 else it.roundToInt().coerceIn(1..3) }
}

@Composable
private fun imageLink(url: String?, size: Int? = null): String? {
    // A null url stays null, so no link string is built from it.
    if (url == null) return null
    val multiplierRatio = getMultiplierRatio().let { if (it > 1) it else null }
    return url
        .replace("{ratio}", multiplierRatio?.let { "@${it}x" } ?: "")
        .replace("{size}", size?.toString() ?: "")
}
