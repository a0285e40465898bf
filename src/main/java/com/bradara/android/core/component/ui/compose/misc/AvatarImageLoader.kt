/*
 * Builds one shared image loader for avatars and returns it on every later call. Its network
 * client fails tiny image responses through PixelByPixelImageInterceptor, and downloaded images
 * are cached on disk under the app cache directory.
 */
package com.bradara.android.core.component.ui.compose.misc

import android.content.Context
import coil.ImageLoader
import coil.disk.DiskCache
import okhttp3.OkHttpClient

object AvatarImageLoader {
    private var imageLoader: ImageLoader? = null

    @Synchronized
    fun getImageLoader(context: Context): ImageLoader {
        // The first build is kept, so later calls return it whatever context they pass;
        // @Synchronized stops two threads from each building one.
        val instance = imageLoader
        if (instance != null) return instance

        return ImageLoader.Builder(context)
            .okHttpClient {
                OkHttpClient.Builder()
                    .addInterceptor(PixelByPixelImageInterceptor)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(context.cacheDir.resolve("avatar_image_cache"))
                    .build()
            }
            .build().also {
                imageLoader = it
            }
    }
}
