package com.torsano.ui.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.appcompat.widget.AppCompatImageView
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import com.torsano.data.preloading.ImagePreloaderApi
import com.torsano.data.preloading.PreloadManager
import com.torsano.data.preloading.Preloadable

class LoadingManager(
    private val context: Context,
    private val imagePreloadService: ImagePreloaderApi,
    private val videoPreloadService: PreloadManager,
    coilRequestWatcher: EntryStore<Preloadable, Disposable>,
    private val loader: ImageLoader,
) {

    /**
     * Loads an image into the given [AppCompatImageView] using Coil, optionally cropped to a circle.
     *
     * @param image the target view to load the image into.
     * @param url the image URL or URI string.
     * @param callback callback for observing successful or failed loads. Defaults to [NoOpImageListener].
     * @param circle whether to apply circular crop transformation. Defaults to `false`.
     */
    fun loadImage(
        image: AppCompatImageView,
        url: String?,
        callback: ImageRequestListenerBase = NoOpImageListener.INSTANCE,
        circle: Boolean = false,
    ): Disposable {
        // A null or unparsable url becomes Uri.EMPTY, so a request is still enqueued rather than
        // skipped.
        val uri = url.parseUriOrEmpty()

        // Built with the view's context, not the one held by this class.
        val imageRequestBuilder = ImageRequest.Builder(image.context)
            .data(uri)
            .target(image)
            .listener(callback)

        if (circle) {
            imageRequestBuilder.transformations(CircleCropTransformation())
        }

        val imageRequest = imageRequestBuilder.build()

        // Runs asynchronously; dispose the returned Disposable to cancel, for example when the
        // view is reused.
        return loader.enqueue(imageRequest)
    }

    /**
     * Starts loading [url] into the image cache, so a clip's play card shows at once when its page
     * comes; a null or blank url loads nothing.
     */
    fun prefetchImage(url: String?) {
        if (url.isNullOrBlank()) return
        loader.enqueue(ImageRequest.Builder(context).data(url).build())
    }

    /**
     * Decodes an image from a URL and returns it as a [Bitmap], or null on failure.
     *
     * @param context used to create the Coil [ImageRequest] and decode the image.
     * @param url the image URL. Null or blank URLs yield null.
     */
    suspend fun decodeBitmap(context: Context, url: String?): Bitmap? {
        // Unlike loadImage, null or blank urls skip the request entirely.
        if (url.isNullOrBlank()) return null
        val request = ImageRequest.Builder(context)
            .data(url)
            .build()

        // Suspends until the load finishes; only a successful BitmapDrawable yields a bitmap,
        // other drawable types give null.
        return when (val result = loader.execute(request)) {
            is SuccessResult -> (result.drawable as? BitmapDrawable)?.bitmap
            else -> null
        }
    }
}
