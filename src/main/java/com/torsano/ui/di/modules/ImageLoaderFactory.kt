/*
 * Assembles a Coil ImageLoader from the injected memory and disk caches and from a client built
 * from the builder that OkHttpClientFactory returns. That builder carries the network Cache,
 * timeouts and settings used for image downloads.
 */
package com.torsano.ui.di.modules

import android.content.Context
import android.graphics.Bitmap
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import okhttp3.OkHttpClient

/**
 * A Dagger Factory implementation for ImageLoader.
 *
 * This factory constructs an ImageLoader using provided dependencies for the context,
 * caches, and OkHttpClient.Builder.
 */
class ImageLoaderFactory(
    private val contextProvider: InstanceFactory<Context>,

    private val okHttpClientBuilderProvider: OkHttpClientFactory,

    private val memoryCacheProvider: Provider<MemoryCache>,

    private val diskCacheProvider: Provider<DiskCache>,
    ) : Factory<ImageLoader> {

    override fun get(): ImageLoader {
        val context = contextProvider.get()
        val okHttpClientBuilder = okHttpClientBuilderProvider.get()
        val memoryCache = memoryCacheProvider.get()
        val diskCache = diskCacheProvider.get()

        // The builder is turned into a client here, so each loader gets its own OkHttpClient
        // instance.
        val okHttpClient = okHttpClientBuilder.build()

        val builder = ImageLoader.Builder(context)

        builder.memoryCache { memoryCache }
        builder.diskCache { diskCache }
        // With hardware bitmaps off, decoded bitmaps stay in ordinary memory and can be read or
        // drawn in software.
        builder.allowHardware(false)
        builder.allowRgb565(true)
        builder.okHttpClient { okHttpClient }

        // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4 and has no alpha. A 1080×1920
        // image takes about 4.1 MB rather than 8.3 MB.
        builder.bitmapConfig(Bitmap.Config.RGB_565)

        return builder.build()
    }
}
