/*
 * Loads an image from a URL string with Coil on the IO dispatcher, crossfading it in and reporting
 * loading and success through the given callbacks.
 */
package com.bradara.calmetra.quizcore.core.ui.utils.customcompose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers

@Composable
fun AsyncCacheImage(
    modifier: Modifier = Modifier,
    data: String,
    contentDescription: String,
    contentScale: ContentScale,
    placeholder: Int = 0,
    error: Int = 0,
    cache: Boolean = true,
    onSuccess:() -> Unit = {},
    onLoading:() -> Unit = {}
) {
    // The URL string is both the memory and disk cache key, so repeated URLs share one entry;
    // cache = false turns off only disk caching, and the network cache policy stays enabled.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(data)
            .dispatcher(Dispatchers.IO)
            .memoryCacheKey(data)
            .diskCacheKey(data)
            .placeholder(placeholder)
            .error(error)
            .fallback(placeholder)
            .diskCachePolicy(if (cache) CachePolicy.ENABLED else CachePolicy.DISABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .crossfade(true)
            .build(),
        contentScale = contentScale,
        contentDescription = contentDescription,
        modifier = modifier,
        onLoading = { onLoading() },
        onSuccess = { onSuccess() }
    )
}
