package com.bradara.calmetra.uclfantasy.framework.ui.common

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.bitmapConfig
import coil3.request.crossfade
import coil3.request.target

/**
 * Loads an already-built drawable into this view through the app-wide loader. A builder passed by
 * the caller replaces the default one, so crossfade is off unless the caller turns it on again.
 */
@Suppress("unused")
fun ImageView.loadImage(drawable: Drawable, builder: ImageRequest.Builder.() -> Unit = {
    crossfade(true)
}) {
    // The builder is applied after data and target, so it can override either. The call only
    // enqueues the request, and the returned Disposable is not kept.
    SingletonImageLoader.get(context).enqueue(
        ImageRequest.Builder(context).data(drawable).target(this).apply(builder).build()
    )
}

/**
 * Load an image from a [url]. This is a convenience extension method for [ImageLoader.enqueue].
 *
 * @see ImageRequest.Builder.data
 */
fun ImageView.loadImage(url: String?, builder: ImageRequest.Builder.() -> Unit = {
    crossfade(true)
}) {
    // A null url is still enqueued as null data. Coil then shows the request's fallback or error
    // image instead of throwing here.
    SingletonImageLoader.get(context).enqueue(
        ImageRequest.Builder(context).data(url).target(this).apply(builder).build()
    )
}

/**
 * Same as the other loadImage overloads, but keyed by an Android resource id. Crossfade is on only
 * while the default builder is used.
 */
@Suppress("unused")
fun ImageView.loadImage(resId: Int, builder: ImageRequest.Builder.() -> Unit = {
    crossfade(true)
}) {
    SingletonImageLoader.get(context)
        .enqueue(ImageRequest.Builder(context).data(resId).target(this).apply(builder).build())
}


/**
 * Unlike loadImage(resId), the default builder here is empty, so pitch images appear without a
 * crossfade unless the caller asks for one.
 */
fun ImageView.loadPitchViewImage(
    resId: Int,
    builder: ImageRequest.Builder.() -> Unit = {
    }
) {

    // Without a caller builder, only the shared loader's own defaults apply.
    SingletonImageLoader.get(context)
        .enqueue(ImageRequest.Builder(context).data(resId).target(this).apply(builder).build())
}

/**
 * The pitch's empty-slot jersey from a [url], loaded like [loadPitchViewImage]: no crossfade.
 */
fun ImageView.loadPitchViewPlaceholderUrl(url: String?) {
    SingletonImageLoader.get(context)
        .enqueue(ImageRequest.Builder(context).data(url).target(this).build())
}

/**
 * Create and remember an [AsyncImagePainter] that loads through a copy of the shared [ImageLoader]
 * with hardware bitmaps disabled and the bitmap config set to ARGB_8888.
 *
 * @param model Data used by Coil to fetch the image.
 * @param transform Transforms each new painter state before it is applied.
 * @param onState Optional callback to observe painter state transitions.
 * @param contentScale How the content should be scaled within its bounds.
 * @param filterQuality Rendering filter quality when drawing image content.
 */
@Composable
fun rememberSafeAsyncImagePainter(
    model: Any?,
    transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Fit,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
): AsyncImagePainter {
    // Get a context-aware ImageLoader and customize a copy of it
    val context = LocalContext.current
    val imageLoader = remember(context) { SingletonImageLoader.get(context).newBuilder().apply {
        // Disable hardware bitmaps
        allowHardware(false)

        // Set bitmap config to ARGB_8888
        bitmapConfig(Bitmap.Config.ARGB_8888)
    }.build() }

    // Load the model with the customized imageLoader
    return rememberAsyncImagePainter(
        model = model,
        imageLoader = imageLoader,
        transform = transform,
        onState = onState,
        contentScale = contentScale,
        filterQuality = filterQuality
    )
}

/**
 * Create and remember an [AsyncImagePainter] that loads through a copy of the shared [ImageLoader]
 * with hardware bitmaps disabled and the bitmap config set to ARGB_8888.
 *
 * @param model Data used by Coil to fetch the image.
 * @param placeholder Painter shown while the image is loading.
 * @param error Painter shown when the image request failed.
 * @param fallback Painter shown when the model is null; defaults to [error].
 * @param onLoading Callback invoked when the image is loading.
 * @param onSuccess Callback invoked when the image has successfully loaded.
 * @param onError Callback invoked when the image request failed.
 * @param contentScale How the content should be scaled within its bounds.
 * @param filterQuality Rendering filter quality when drawing image content.
 */
@Composable
fun rememberSafeAsyncImagePainter(
    model: Any?,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Fit,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
): AsyncImagePainter {
    // Get a context-aware ImageLoader and customize a copy of it
    val context = LocalContext.current
    val imageLoader = remember(context) { SingletonImageLoader.get(context).newBuilder().apply {
        // Disable hardware bitmaps
        allowHardware(false)

        // Set bitmap config to ARGB_8888
        bitmapConfig(Bitmap.Config.ARGB_8888)
    }.build() }

    // Load the model with the customized imageLoader
    return rememberAsyncImagePainter(
        model = model,
        imageLoader = imageLoader,
        placeholder = placeholder,
        error = error,
        fallback = fallback,
        onLoading = onLoading,
        onSuccess = onSuccess,
        onError = onError,
        contentScale = contentScale,
        filterQuality = filterQuality
    )
}
